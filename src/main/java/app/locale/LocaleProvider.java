/*
 * Supplies a language string through getLanguage.
 */
package app.locale;

public interface LocaleProvider {
    public String getLanguage();
}
