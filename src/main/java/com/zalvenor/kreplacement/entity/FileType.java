/*
 * Lists the kinds of file entry the app tells apart, with a Kotlin entries list built once from
 * values() in declaration order.
 */
package com.zalvenor.kreplacement.entity;

import com.bumptech.glide.e;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileType {
    directory,
    txt,
    zip,
    video,
    music,
    image,
    apk,
    other,
    clearFile,
    doc,
    pdf,
    ppt,
    xls;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
