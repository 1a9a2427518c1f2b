package app.event;

/**
 * Carries one success flag; the two-argument constructor discards its isKick value.
 */
public class ResultFlag {

    public boolean success;

    public ResultFlag(boolean success){
        this.success = success;
    }

    public ResultFlag(boolean success, boolean isKick){
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
