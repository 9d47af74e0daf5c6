/*
 * Wraps the reply to an order payment request as a result string, an alert message and a nested
 * PayInfo holding the payment response fields. PayInfo is a non-static inner class, so each
 * PayInfo instance is tied to an enclosing OrderPayReturn.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 订单支付返回信息实体类
 * 
 */
public class OrderPayReturn implements Serializable {

	private static final long serialVersionUID = 1L;

	// 节点alert信息
	private String alert;

	/**
	 * Serializing this object also writes the PayInfo, and through PayInfo's hidden outer
	 * reference the enclosing OrderPayReturn. Java serialization writes that shared reference only
	 * once.
	 */
	private PayInfo data;
	// 返回结果
	private String result;

	public String getAlert() {
		return alert;
	}

	public PayInfo getData() {
		return data;
	}

	public String getResult() {
		return result;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setData(PayInfo data) {
		this.data = data;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Its implicit constructor takes the enclosing OrderPayReturn as a hidden argument, so code
	 * creates it as outer.new PayInfo(), not on its own.
	 */
	public class PayInfo implements Serializable {
		/**
		 * 返回的payinfo实体类
		 */
		private String tn;
		private String charset;
		private String reqReserved;
		private String transType;
		/**
		 * respCode and respMsg hold the code and message of the payment response itself. They are
		 * separate from the outer result and alert fields.
		 */
		private String respCode;
		// 版本号
		private String version;
		private String signMethod;
		private String respMsg;

		public String getCharset() {
			return charset;
		}

		public String getReqReserved() {
			return reqReserved;
		}

		public String getRespCode() {
			return respCode;
		}

		public String getRespMsg() {
			return respMsg;
		}

		public String getSignMethod() {
			return signMethod;
		}

		public String getSignature() {
			return signature;
		}

		public String getTn() {
			return tn;
		}

		public String getTransType() {
			return transType;
		}

		public String getVersion() {
			return version;
		}

		public void setCharset(String charset) {
			this.charset = charset;
		}

		public void setReqReserved(String reqReserved) {
			this.reqReserved = reqReserved;
		}

		public void setRespCode(String respCode) {
			this.respCode = respCode;
		}

		public void setRespMsg(String respMsg) {
			this.respMsg = respMsg;
		}

		public void setSignMethod(String signMethod) {
			this.signMethod = signMethod;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public void setTn(String tn) {
			this.tn = tn;
		}

		public void setTransType(String transType) {
			this.transType = transType;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		/**
		 * signature is declared after the accessors but belongs with the other response fields;
		 * getSignature and setSignature read and write it.
		 */
		private String signature;

	}
}
