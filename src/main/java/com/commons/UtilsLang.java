package com.commons;

import java.util.Locale;

public class UtilsLang {
    /**
     * Get the edition's language
     *
     * @return locale
     */
    public static Locale getLanguage() {
        return new Locale("en");
    }
}
