package app.input;

/** Receives a text produced for the screen (e.g. the folder a picked image was saved in). */
public interface TextSubmitListener {
    void onTextSubmitted(String text);
}
