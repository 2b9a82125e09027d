/*
 * Builds cloud request messages, stamps most of them with a sequence id, and sends their JSON
 * through the shared CloudConnection. Constructing a messenger registers its handler under the
 * device id and fetches the connection, so an instance must exist before any send; login only
 * forwards the address to the connection.
 */
package com.talletia.iptvclient.android.androidsdk.operation.cloud.client;

import android.os.Handler;

import com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request.DownloadVideo;
import com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request.QueryVideoInfo;
import com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request.SetNetStatus;
import com.talletia.iptvclient.android.androidsdk.operation.cloud.client.bean.request.StopVideoDownload;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CloudMessenger {
	/**
	 * Static, so it is shared by all messengers; a second messenger with the same device id
	 * replaces the earlier handler.
	 */
	private static Map<String, Handler> handlers = new HashMap<String, Handler>();
	private String userId;
	public static String uploadSeqKey = "UPLOAD_SEQ_BY_ALEXKIM";
	private Random random;
	private static CloudConnection session;

	/**
	 * 
	 * @param deviceId -- 用户ID
	 * @param handler -- 业务层注册的handler
	 */
	public CloudMessenger(String deviceId, Handler handler) {
		userId = deviceId;
		handlers.put(userId, handler);
		random = new Random();
		session = CloudConnection.getInstance();
	}

	/**
	 * Create the sequence ID.
	 * @return 组合id格式 1435577291752,userId
	 */
	private String createSequence() {
		// The int and long add numerically before any string concatenation: nextInt(999) gives 0
		// to 998, so with 5 and 1435577291752 ms the result is "1435577291757," followed by the
		// user id.
		return random.nextInt(999) + System.currentTimeMillis() + "," + userId;
	}

	/**
	 * 登录服务器
	 * @param addr -- ip地址
	 * @param port -- 端口
	 * @return LoginByAddr的返回值
	 */
	public int login(String addr, int port) {
		return session.loginByAddr(addr, port);
	}

	/**
	 * 停止下载视频
	 */
	public void stopDownload(String taskId) {
		StopVideoDownload std = new StopVideoDownload();
		std.setTaskId(taskId);
		std.setSeqId(createSequence());
		session.stopDownload(std.toJson2());
	}

	/**
	 * 启动视频下载
	 * @param videoId -- 视频id
	 * @param url -- 下载地址
	 * @param savePath -- 保存路径
	 */
	public void startDownload(String videoId, String url, String savePath, String fileName,
			String userId, String token) {
		DownloadVideo downloadVideo = new DownloadVideo();
		downloadVideo.setSeqId(createSequence());
		downloadVideo.setVideoId(videoId);
		downloadVideo.setUrl(url);
		downloadVideo.setSavePath(savePath);
		downloadVideo.setFileName(fileName);
		downloadVideo.setUserId(userId);
		// The userId parameter shadows the field: the message carries the parameter, while the
		// sequence id uses the messenger's device id.
		downloadVideo.setToken(token);
		session.startDownload(downloadVideo.toJson2());
	}

	/**
	 * 查询视频信息
	 * @param videoId -- 查询的视频id
	 * 
	 */
	public void queryVideoInfo(String videoId) {
		QueryVideoInfo queryVideoInfo = new QueryVideoInfo();
		queryVideoInfo.setVideoId(videoId);
		queryVideoInfo.setSeqId(createSequence());
		session.queryVideoInfo(queryVideoInfo.toJson2());
	}
	
	/**
	 * 设置当前网络状态信息
	 * @param status -- 网络状态
	 * 
	 */
	public void setNetStatus(String status) {
		SetNetStatus netStatus = new SetNetStatus();
		netStatus.setStatus(status);
		// No sequence id is set here, so seqId stays null and Gson's default leaves it out of the
		// JSON.
		session.setNetStatus(netStatus.toJson2());
	}
}
