package com.melritra.core.view;

import java.util.List;
import java.util.Map;

/**
 * DataTables(服务端模式)的请求参数，由SQLBeanTool.handleDataTables转换成HSQL
 */
@SuppressWarnings("rawtypes")
public class DataTables {
	/** 请求序号，原样返回 */
	private String sEcho;
	/** 查询的实体模型 */
	private Class modelClazz;
	/** 条件键值，键可带运算符，如 "name like"、"id in"、"age >" */
	private Map<String, Object> condition;
	/** 附加的HQL条件，参数以?占位 */
	private String conditionStr;
	/** conditionStr的参数，按?顺序 */
	private List conditionStrParam;
	/** 模糊搜索的值 */
	private String sSearch;
	/** 模糊搜索的属性名，以逗号分隔 */
	private String searchKeyField;
	/** 下拉框/复选框条件，json格式 */
	private String sSearch_0;
	/** 排序属性名 */
	private String sSortCol_0;
	/** 排序方向，asc/desc */
	private String sSortDir_0;
	/** 只查询的指定字段，以逗号分隔 */
	private String appointField;
	/** 分页起始行 */
	private Integer iDisplayStart;
	/** 每页行数 */
	private Integer iDisplayLength;
	/** 总行数 */
	private Integer iTotalRecords;
	/** 过滤后的行数 */
	private Integer iTotalDisplayRecords;

	public String getSEcho() {
		return sEcho;
	}

	public void setSEcho(String sEcho) {
		this.sEcho = sEcho;
	}

	public Class getModelClazz() {
		return modelClazz;
	}

	public void setModelClazz(Class modelClazz) {
		this.modelClazz = modelClazz;
	}

	public Map<String, Object> getCondition() {
		return condition;
	}

	public void setCondition(Map<String, Object> condition) {
		this.condition = condition;
	}

	public String getConditionStr() {
		return conditionStr;
	}

	public void setConditionStr(String conditionStr) {
		this.conditionStr = conditionStr;
	}

	public List getConditionStrParam() {
		return conditionStrParam;
	}

	public void setConditionStrParam(List conditionStrParam) {
		this.conditionStrParam = conditionStrParam;
	}

	public String getSSearch() {
		return sSearch;
	}

	public void setSSearch(String sSearch) {
		this.sSearch = sSearch;
	}

	public String getSearchKeyField() {
		return searchKeyField;
	}

	public void setSearchKeyField(String searchKeyField) {
		this.searchKeyField = searchKeyField;
	}

	public String getSSearch_0() {
		return sSearch_0;
	}

	public void setSSearch_0(String sSearch_0) {
		this.sSearch_0 = sSearch_0;
	}

	public String getSSortCol_0() {
		return sSortCol_0;
	}

	public void setSSortCol_0(String sSortCol_0) {
		this.sSortCol_0 = sSortCol_0;
	}

	public String getSSortDir_0() {
		return sSortDir_0;
	}

	public void setSSortDir_0(String sSortDir_0) {
		this.sSortDir_0 = sSortDir_0;
	}

	public String getAppointField() {
		return appointField;
	}

	public void setAppointField(String appointField) {
		this.appointField = appointField;
	}

	public Integer getIDisplayStart() {
		return iDisplayStart;
	}

	public void setIDisplayStart(Integer iDisplayStart) {
		this.iDisplayStart = iDisplayStart;
	}

	public Integer getIDisplayLength() {
		return iDisplayLength;
	}

	public void setIDisplayLength(Integer iDisplayLength) {
		this.iDisplayLength = iDisplayLength;
	}

	public Integer getITotalRecords() {
		return iTotalRecords;
	}

	public void setITotalRecords(Integer iTotalRecords) {
		this.iTotalRecords = iTotalRecords;
	}

	public Integer getITotalDisplayRecords() {
		return iTotalDisplayRecords;
	}

	public void setITotalDisplayRecords(Integer iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}
}
