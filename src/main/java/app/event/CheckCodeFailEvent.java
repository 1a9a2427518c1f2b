/*
 * Carries no data: the int status constructor argument is discarded.
 */
package app.event;

public class CheckCodeFailEvent {


    public CheckCodeFailEvent(){}

    public CheckCodeFailEvent(int status){
    }
}
