/*
 * Groups the typed attachment data for one item: a TypeZero, a TypeThree, a TypeFour, and two
 * lists of TypeOne image entries under type_1 and type_9. Each slot is set independently and stays
 * null when absent, so callers check the slot they need.
 */
package com.vellerio.sns.model;

import java.io.Serializable;
import java.util.List;

/**
 * @annotation typeText 的实体类.
 */
public class TypeData implements Serializable {

	private static final long serialVersionUID = -5633660099151736344L;
	private TypeZero type_0;
	private List<TypeOne> type_1;
	private TypeThree type_3;
	private TypeFour type_4;
	/**
	 * type_9 uses the same TypeOne element as type_1, so both lists hold entries of the same
	 * shape.
	 */
	private List<TypeOne> type_9;

	public TypeData() {
		super();
	}

	public TypeData(TypeZero type_0, List<TypeOne> type_1, TypeThree type_3,
			TypeFour type_4, List<TypeOne> type_9) {
		super();
		this.type_0 = type_0;
		this.type_1 = type_1;
		this.type_3 = type_3;
		this.type_4 = type_4;
		this.type_9 = type_9;
	}

	public TypeZero getType_0() {
		return type_0;
	}

	public List<TypeOne> getType_1() {
		return type_1;
	}

	public TypeThree getType_3() {
		return type_3;
	}

	public TypeFour getType_4() {
		return type_4;
	}

	public List<TypeOne> getType_9() {
		return type_9;
	}

	public void setType_0(TypeZero type_0) {
		this.type_0 = type_0;
	}

	public void setType_1(List<TypeOne> type_1) {
		this.type_1 = type_1;
	}

	public void setType_3(TypeThree type_3) {
		this.type_3 = type_3;
	}

	public void setType_4(TypeFour type_4) {
		this.type_4 = type_4;
	}

	public void setType_9(List<TypeOne> type_9) {
		this.type_9 = type_9;
	}

}
