package com.talletia.androidsdk.http.client;

/**
 * GetRecordTask for the transcript of a POST call.
 */
class PostRecordTask extends GetRecordTask
{
    PostRecordTask(String folder, String data)
    {
        super(folder, data, "post");
    }
}
