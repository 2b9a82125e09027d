package com.talletia.servicesdk.vod;

public class ServiceInfo {
}
