/*
 * Carries one int user info type, set at construction and read through getUserInfoType.
 */
package app.event;

public class UserInfoTypeEvent {

    public int userInfoType;

    public UserInfoTypeEvent(int userInfoType) {
        this.userInfoType = userInfoType;
    }

    public int getUserInfoType() {
        return userInfoType;
    }
}
