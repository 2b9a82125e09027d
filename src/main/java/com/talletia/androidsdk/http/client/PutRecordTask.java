package com.talletia.androidsdk.http.client;

/**
 * GetRecordTask for the transcript of a PUT call.
 */
class PutRecordTask extends GetRecordTask
{
    PutRecordTask(String folder, String data)
    {
        super(folder, data, "put");
    }
}
