/*
 * Declares the generic persistence contract for Serializable entities: saving and updating single
 * instances or lists, deletion, lookup by id or by a field-to-value map, listing with optional
 * ordering, and building a DataTables result as a HashMap.
 */
package com.melritra.core.publicService;

import com.melritra.core.view.DataTables;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public interface PublicService<T extends Serializable> {
	T save(T instance);

	boolean saveList(List<T> entityList);

	T update(T instance);

	boolean updateList(List<T> entityList);

	boolean delete(T instance);

	T singleById(Class<T> clazz, Integer id);

	T singleByModel(Class<T> clazz, HashMap<String, Object> fieldValueMap);

	@SuppressWarnings("rawtypes")
	List listByModel(Class clazz, HashMap<String, Object> fieldValueMap);

	@SuppressWarnings("rawtypes")
	List listByModel(Class clazz, HashMap<String, Object> fieldValueMap, String orderBy);

	// DataTables返回HashMap
	HashMap list2DataTable(DataTables dataTables);
}
