package com.melritra.core.view;

import java.util.List;

/**
 * HSQL及其参数，以及查询回来的一页数据
 */
@SuppressWarnings("rawtypes")
public class SQLBean {
	/** HSQL，参数为:p0、:p1... */
	private String hsql;
	/** 参数，下标与:pN对应 */
	private List params;
	/** 分页起始行 */
	private Integer start;
	/** 每页行数 */
	private Integer length;
	/** 当页数据 */
	private List data;
	/** 总行数 */
	private Long total;
	/** 过滤后的行数 */
	private Long totalDisplay;

	public SQLBean(String hsql, List params) {
		this.hsql = hsql;
		this.params = params;
	}

	public String getHsql() {
		return hsql;
	}

	public void setHsql(String hsql) {
		this.hsql = hsql;
	}

	public List getParams() {
		return params;
	}

	public void setParams(List params) {
		this.params = params;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		this.total = total;
	}

	public Long getTotalDisplay() {
		return totalDisplay;
	}

	public void setTotalDisplay(Long totalDisplay) {
		this.totalDisplay = totalDisplay;
	}
}
