package com.talletia.servicesdk.types;

/**
 * Type values that screens pass to the search requests.
 */
public class TypeConstants {
    public static final SearchType TYPE_SEARCHTYPE_WORDS_CBT = SearchType.TYPE_SEARCHTYPE_WORDS_CBT;
}
