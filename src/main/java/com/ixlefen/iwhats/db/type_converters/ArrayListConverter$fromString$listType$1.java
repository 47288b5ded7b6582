/*
 * Captures ArrayList<String> as a Gson TypeToken so its generic type survives erasure.
 */
package com.ixlefen.iwhats.db.type_converters;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ArrayListConverter$fromString$listType$1 extends TypeToken<ArrayList<String>> {
}
