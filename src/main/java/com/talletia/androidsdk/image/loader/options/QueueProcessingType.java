package com.talletia.androidsdk.image.loader.options;

/**
 * Order in which queued image loads run.
 */
public enum QueueProcessingType
{
    FIFO, LIFO
}
