package com.talletia.androidsdk.image.loader.options;

/**
 * How a decoded image is scaled: IN_SAMPLE_INT decodes with an integer sample size.
 */
public enum ImageScaleType
{
    NONE, IN_SAMPLE_INT
}
