/*
 * Response model whose JSON field "user" Gson maps into a UserInfo, read back through getUser().
 */
package app.model.base;

import app.image.UserInfo;
import app.net.request.BaseResponse2;

public class UserBean extends BaseResponse2 {

    @com.google.gson.annotations.SerializedName("user")
    public UserInfo user;

    public UserInfo getUser(){
        return user;
    }
}
