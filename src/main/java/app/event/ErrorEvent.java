/*
 * Holds nothing: the Throwable given to the second constructor is dropped.
 */
package app.event;

public class ErrorEvent {

    public ErrorEvent(){

    }

    public ErrorEvent(Throwable error){
    }
}
