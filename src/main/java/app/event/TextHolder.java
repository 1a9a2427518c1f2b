package app.event;

/**
 * Wraps one string, set at construction and returned by getText.
 */
public class TextHolder {

    public String text;

    public String getText() {
        return text;
    }

    public TextHolder(String text) {
        this.text = text;
    }
}
