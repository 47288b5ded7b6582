package app.ads;

/** The activity that runs the consent flow and initialises ads (screens.main.MainActivity). */
public interface ConsentHost {
}
