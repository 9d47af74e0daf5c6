package com.vellerio.sns.service;

/**
 * 提供服务顶级接口类。
 */
public interface Service {
}
