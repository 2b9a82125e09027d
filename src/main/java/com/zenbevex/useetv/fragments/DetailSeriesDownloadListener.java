/*
 * Turns a pick in the episode download chooser into a download task for the series detail screen.
 * onGroupSelected switches the fragment to another episode group. onEpisodeSelected builds a
 * DownloadInfo from the current series or program list and the VOD info, then hands it to the
 * DownloadTaskMgr singleton. It maps the returned code to a dialog or toast, and on code 0 it also
 * asks the bound playService to start the download. Nothing happens until
 * DetailSeriesServiceConnection has set playService.
 */
package com.zenbevex.useetv.fragments;

import com.zenbevex.useetv.R;
import com.zenbevex.useetv.download.EpisodeSelectListener;
import com.talletia.iptvclient.android.androidsdk.log.StringUtils;
import com.talletia.iptvclient.android.baseclient.loadweb.WebConfig;
import com.talletia.iptvclient.android.baseclient.popup.CommonDialog;
import com.talletia.iptvclient.android.baseclient.download.DownloadInfo;
import com.talletia.iptvclient.android.baseclient.download.DownloadTaskMgr;
import com.talletia.iptvclient.android.baseclient.download.ToastNotifier;
import com.talletia.iptvclient.android.baseclient.datetime.DateTimeUtils;
import com.talletia.servicesdk.vod.ServiceInfo;

class DetailSeriesDownloadListener implements EpisodeSelectListener {

    final DetailSeriesFragment detailFragment;
    DetailSeriesDownloadListener(DetailSeriesFragment fragment){
        detailFragment = fragment;
    }
    @Override
    public void onGroupSelected(int idx) {

        // Groups are only switched in series-list mode, and a group already in downloadedGroups is
        // not selected again.
        if (detailFragment.useSeriesList) {
            if (!detailFragment.downloadedGroups.contains(idx)){
                detailFragment.selectGroup(idx);
            }
        }
    }

    @Override
    public void onEpisodeSelected(String imgUrl, String title) {
        if(detailFragment.playService!=null){
            // The episode is located by the position of imgUrl in episodeNames. The same index
            // then picks the item from seriesProgramList or programList, so these lists must share
            // one order.
            int theIndex = detailFragment.episodeNames.indexOf(imgUrl) ;

            ServiceInfo theItem = null;
            if (detailFragment.useSeriesList) {
                theItem = detailFragment.seriesProgramList.getItem(theIndex);
            }
            else {
                theItem = detailFragment.programList.getItem(theIndex);
            }
            String posterSrc = detailFragment.vodInfo.getPosterInfo();
            String[] tmp = StringUtils.isEmpty(posterSrc) ? new String[0] : posterSrc.split(";");
            String posterUrl = "";
            if (!StringUtils.isEmpty(posterSrc)) {
                String address = "http://" + WebConfig.getServerAddress() + ":" + 8080;
                if (tmp.length > 3)
                    posterUrl = address + "/images/poster/" + tmp[3];
            }
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setFilePath(theItem.getName());
            downloadInfo.setName(title);
            downloadInfo.setTaskId(theItem.getContentId());
            downloadInfo.setStartTime(com.talletia.iptvclient.android.androidsdk.log.TimeUtils.getCurrentTime());
            downloadInfo.setDrmPath(posterUrl);
            downloadInfo.setTotalSize(0);
            downloadInfo.setEndTime(DateTimeUtils.parseDotDateTime(detailFragment.endTimeText));
            downloadInfo.setDownloadedSize(3);
            downloadInfo.setStatus(0);
            downloadInfo.setProgramName(theItem.getProgramName());
            downloadInfo.setCategory(theItem.getCategory());
            downloadInfo.setTag(theItem.getTag());
            downloadInfo.setDownloadUrl("");
            downloadInfo.setSaveDir("false");
            downloadInfo.setCode(detailFragment.vodInfo.getContentId());
            downloadInfo.setImageUrl(detailFragment.vodInfo.getName());
            downloadInfo.setIconUrl(imgUrl);
            downloadInfo.setRemark("0");

            // Read before addTask, so the count excludes the new task. In case 0, the
            // down_task_count_limit toast appears when the count already equalled MAX_RUNNING.
            int downloadingNum = DownloadTaskMgr.getInstance().getDownloadingCount();
            int result = DownloadTaskMgr.getInstance().addTask(downloadInfo);

            switch (result) {
                case -6:
                    detailFragment.showMessageDialog(R.string.hints, R.string.download_count_limit);
                    break;
                // Code -5 is the only result the user can override. The continue button passes
                // downloadInfo to DownloadTaskDialogListener, and cancel only closes the dialog.
                case -5:
                    CommonDialog TipMsg = new CommonDialog(detailFragment.getActivity());
                    TipMsg.setTitle(R.string.hints);
                    TipMsg.setMessage(R.string.download_size_limit);
                    TipMsg.setPositiveButton(
                        R.string.continue_download,
                        new DownloadTaskDialogListener(this,downloadInfo));
                    TipMsg.setNegativeButton(R.string.cancel, null);
                    TipMsg.show();
                    break;
                case -4:
                    detailFragment.showMessageDialog(R.string.hints, R.string.download_file_already_exist);
                    break;
                // Codes -3 and -2 show the same can_not_connect_server toast. Any other nonzero
                // code gets no feedback from the switch.
                case -3:
                    ToastNotifier.getInstance().showMessage(
                        detailFragment.getResources().getString(R.string.can_not_connect_server));
                    break;
                case -2:
                    ToastNotifier.getInstance().showMessage(
                        detailFragment.getResources().getString(R.string.can_not_connect_server));
                    break;
                case 0:

                    if (downloadingNum == DownloadTaskMgr.MAX_RUNNING) {
                        ToastNotifier.getInstance().showMessage(
                             detailFragment.getResources().getString(R.string.down_task_count_limit));
                    }
                    break;
            }
            // Only on success is the item fetched again by the same index. Its content, tag, media
            // and program ids go to playService.startDownload along with the series content id.
            if (result == 0){
                ServiceInfo mItem=null;
                if (detailFragment.useSeriesList) {
                    mItem = detailFragment.seriesProgramList.getItem(theIndex);
                }
                else {
                    mItem = detailFragment.programList.getItem(theIndex);
                }

                detailFragment.playService.startDownload(title, detailFragment.vodInfo.getContentId(),
                    mItem.getContentId(),mItem.getTag(),mItem.getMediaId(),mItem.getProgramName());
            }

        }

    }

}
