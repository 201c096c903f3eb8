/*
 * Callback for one file of a sequential photo upload. On success it adds the returned HTTP path to
 * the activity's selected paths, and on either outcome it asks the activity to upload the next
 * index.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import com.brireza.TripleFight.network.api.Response;
import com.brireza.TripleFight.network.api.ResponseCallback;
import com.brireza.TripleFight.module.center.UploadResult;

class PhotoBatchUploadListener implements ResponseCallback
{
    final AlbumActivity activity;

    final int index;

    final String[] paths;

    PhotoBatchUploadListener(AlbumActivity activity, int index, String[] paths)
    {
        this.activity = activity;
        this.index = index;
        this.paths = paths;
    }

    @Override
    public void onResponse(Response response)
    {
        if (response.isSuccess())
        {
            UploadResult result = (UploadResult) response.getData();
            activity.selectedPaths.add(result.getHttpPath());
            activity.uploadPhoto(index + 1, paths);
        }
        else
        {
            // A failed file is skipped, not retried, so it leaves no path in the list.
            activity.uploadPhoto(index + 1, paths);
        }
    }
}
