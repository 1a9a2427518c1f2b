package app.event;

/**
 * Holds one int status; the no-argument constructor leaves it at 0.
 */
public class StatusHolder {

    public int status;

    public StatusHolder(){

    }

    public StatusHolder(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
