/*
 * Builds HQL queries for a DataTables grid request and shapes query results back into the map the
 * grid expects. handleDataTables reads the model class and filters from DataTables and appends
 * clauses in order: condition map, raw condition string, keyword search, JSON equality filters,
 * sort, then an optional constructor projection. Each placeholder is named :pN after the size of
 * params just before its value is added, so names and list positions stay aligned. sqlJoin does
 * the condition-map part and can be called with a shared params list.
 */
package com.melritra.core.tool;

import com.melritra.core.view.DataTables;
import com.melritra.core.view.SQLBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * javaee-core包装类，封装常用方法之SQLBean类方法
 */
public class SQLBeanTool {
	/**
	 * SQLBean to dataTables
	 * 
	 * @param 待转换的SQLBean
	 * @param dTables
	 * @return dataTables所接受的json格式
	 */
	public static Map<String, Object> sqlBeanToDataatablesMap(SQLBean sqlBean, DataTables dTables) {
		// Only sqlBean is checked; dTables must not be null because its echo value is read
		// unconditionally.
		if (null == sqlBean) {
			return null;
		} else {
			List aaData = sqlBean.getData();
			Map<String, Object> reMap = new HashMap<String, Object>();
			reMap.put("sEcho", dTables.getSEcho());
			reMap.put("iTotalRecords", sqlBean.getTotal());
			reMap.put("iTotalDisplayRecords", sqlBean.getTotalDisplay());
			// A null data list becomes an empty list, so the response always carries an aaData
			// array.
			reMap.put("aaData", (null != aaData ? aaData : new ArrayList()));
			return reMap;
		}
	}

	/**
	 * 将DataTables需要的模型层的参数 转换成 HSQL
	 * 
	 * @param dTables
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static SQLBean handleDataTables(DataTables dTables) {
		StringBuffer hsql = new StringBuffer();
		List params = new ArrayList();
		Class clazz = dTables.getModelClazz();
		// 实体模型不可为空
		if (null == clazz) {
			return null;
		}
		String modelName = clazz.getSimpleName();
		// "where 1 = 1" lets every later clause begin with " and " without checking whether it is
		// the first one.
		hsql.append(" from ").append(modelName).append(" where 1 = 1 ");
		Map<String, Object> conditionMap = dTables.getCondition();
		if ((null != conditionMap) && (conditionMap.size() > 0)) {
			hsql = sqlJoin(hsql, conditionMap, params);
		}
		String conditionStr = dTables.getConditionStr();
		if (StringUtils.isNotBlank(conditionStr)) {
			List conditionParams;
			if ((null != (conditionParams = dTables.getConditionStrParam())) && conditionParams.size() > 0) {
				for (int index = 0; index < conditionParams.size(); index++) {
					// Each positional ? is renamed in turn: with two params already present, " and
					// a = ? and b = ?" becomes " and a = :p2 and b = :p3". The string is appended
					// as is, so it must start with its own connector.
					conditionStr = conditionStr.replaceFirst("\\?", ":p" + params.size());
					params.add(conditionParams.get(index));
				}
			}
			hsql.append(conditionStr);
		}
		// 根据多参数模糊搜索<br>
		if (StringUtils.isNotBlank(dTables.getSSearch())) {
			if (StringUtils.isNotBlank(dTables.getSearchKeyField())) {
				// Only listed names that are declared fields of the model become or-joined like
				// terms; "name,title" with keyword "ab" and no earlier params gives " and ( name
				// like :p0 or title like :p1 ) " with "%ab%" bound twice, and no match adds
				// nothing.
				String[] searchKeyField = dTables.getSearchKeyField().split(",");// 模型属性字段,转为集合
				String tmpStr = "";
				for (String searchKey : searchKeyField) {
					if (BeanTool.hasField(clazz, searchKey)) {
						if (StringUtils.isNotBlank(tmpStr)) {
							tmpStr = tmpStr + " or ";
						}
						tmpStr = tmpStr + searchKey + " like :p" + params.size() + " ";
						params.add("%" + dTables.getSSearch() + "%");
					}
				}
				if (StringUtils.isNotBlank(tmpStr)) {
					hsql.append(" and ( " + tmpStr + " ) ");
				}
			} else if (dTables.getSSearch().indexOf(",") != -1) {
				// searchKey搜索"摄影师,app开发"的情况
				String[] sValue = dTables.getSSearch().split(",");
				hsql.append(" and ( ");
				for (int index = 0; index < sValue.length; index++) {
					hsql.append(" searchKey like :p" + params.size() + " ");
					params.add("%" + sValue[index] + "%");
					// 分割结尾
					if (index < (sValue.length - 1)) {
						hsql.append(" OR ");
					}
				}
				hsql.append(" ) ");
			} else {
				// 单个字段模糊查询
				hsql.append(" and searchKey like :p" + params.size() + " ");
				params.add("%" + dTables.getSSearch() + "%");
			}
		}

		// 下拉框/复选框多条件查询
		if (StringUtils.isNotBlank(dTables.getSSearch_0())) {
			// sSearch_0 holds a JSON object of property to value; keys that are not declared
			// fields are ignored, and values whose text is blank add no clause.
			Map<String, Object> selectMap = JsonTool.toMap(dTables.getSSearch_0());
			if (null != selectMap) {
				String tmpStr;
				Type type;
				for (String sMap : selectMap.keySet()) {
					if (BeanTool.hasField(clazz, sMap)) {
						tmpStr = String.valueOf(selectMap.get(sMap));
						if (StringUtils.isNotBlank(tmpStr)) {
							tmpStr = tmpStr.trim();
							hsql.append(" and " + sMap + " = :p" + params.size());
							// 获取sMap类型
							type = BeanTool.getType(clazz, sMap);
							// 判断值类型
							if (type.toString().indexOf("Integer") != -1 || type == int.class) {
								params.add(new BigDecimal(tmpStr).intValue());
							} else if (type.toString().indexOf("Long") != -1 || type == long.class) {
								params.add(new BigDecimal(tmpStr).longValue());
							} else if (type.toString().indexOf("Double") != -1 || type == double.class) {
								params.add(Double.valueOf(tmpStr));
							} else if (type.toString().indexOf("Float") != -1 || type == float.class) {
								params.add(Float.valueOf(tmpStr));
							} else {
								params.add(tmpStr);
							}
						}
					}
				}
			}
		}

		// 查询排序，排序字段只允许属性名，方向只允许asc/desc
		if (StringUtils.isNotBlank(dTables.getSSortCol_0()) && dTables.getSSortCol_0().matches("[A-Za-z0-9_.]+")) {
			String sortDir = "desc".equalsIgnoreCase(String.valueOf(dTables.getSSortDir_0()).trim()) ? "desc" : "asc";
			hsql.append(" order by " + dTables.getSSortCol_0() + " " + sortDir);
		}
		dTables.setITotalDisplayRecords(dTables.getITotalRecords());
		// 只查询指定字段?
		if (StringUtils.isNotBlank(dTables.getAppointField())) {
			// With appointField "id, name" on a model named User the query becomes "select new
			// User ( id, name ) from User ...", so the model needs a matching constructor.
			hsql.insert(0, "select new " + modelName + " ( " + dTables.getAppointField() + " ) ");
		}
		SQLBean sqlBean = new SQLBean(hsql.toString(), params);
		// hSQl结构封装到SQLBean
		sqlBean.setStart(dTables.getIDisplayStart());
		sqlBean.setLength(dTables.getIDisplayLength());
		return sqlBean;
	}

	/**
	 * Appends one clause per entry whose key and value text are not blank, binding each value as
	 * :pN with N taken from params.size() just before the add. A key without a leading "and " or
	 * "or " gets " and " in front; " like" wraps the value in %, " in" puts the placeholder in
	 * parentheses, " =", " <" or " >" keep the key's operator, and otherwise " = " is added. {"age
	 * >": 18} with empty params gives " and age > :p0 ".
	 */
	@SuppressWarnings("unchecked")
	public static StringBuffer sqlJoin(StringBuffer hsql, Map<String, Object> conditionMap, List params) {
		// 空判断
		if ((null != conditionMap) && (conditionMap.size() > 0)) {
			for (String key : conditionMap.keySet()) {
				// 跳过空键或空值
				if ((!StringUtils.isNotBlank(key)) || (null == conditionMap.get(key)) || !StringUtils.isNotBlank(conditionMap.get(key).toString())) {
					continue;
				}
				// and 拼接
				if (!key.trim().toLowerCase().startsWith("and ") && !key.trim().toLowerCase().startsWith("or ")) {
					// and 拼接
					hsql.append((" and " + key));
				} else {
					// or 跟随的or
					hsql.append(key);
				}
				// 判断是否需要模糊
				if (key.toLowerCase().indexOf(" like") != -1) {
					hsql.append(" :p" + params.size() + " ");
					params.add("%" + conditionMap.get(key) + "%");
					continue;
				}
				// 判断是否使用in
				if (key.toLowerCase().indexOf(" in") != -1){
					hsql.append(" (:p" + params.size() + ") ");
					params.add(conditionMap.get(key));
					continue;
				}
				// id = ?/name = ?/age = ? 如果指定了条件则不用再拼“=”
				if (key.toLowerCase().indexOf(" =") != -1 
						|| key.toLowerCase().indexOf(" <") != -1
						|| key.toLowerCase().indexOf(" >") != -1 ) {
					hsql.append(" :p" + params.size() + " ");
					params.add(conditionMap.get(key));
					continue;
				}
				hsql.append(" = :p" + params.size() + " ");
				params.add(conditionMap.get(key));
			}
		}
		return hsql;
	}

}
