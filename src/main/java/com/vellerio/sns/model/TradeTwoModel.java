package com.vellerio.sns.model;

/**
 * 二级行业model
 */
public class TradeTwoModel {
}
