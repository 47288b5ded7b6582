package com.ixlefen.iwhats.db.type_converters;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Room type converter: a list of strings stored as its JSON text.
 */
public final class ArrayListConverter {
    public final ArrayList<String> fromString(String value) {
        return new Gson().fromJson(value, new ArrayListConverter$fromString$listType$1().getType());
    }

    public final String fromArrayList(ArrayList<String> list) {
        return new Gson().toJson(list);
    }
}
