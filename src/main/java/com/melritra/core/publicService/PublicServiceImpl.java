package com.melritra.core.publicService;

import com.melritra.core.tool.SQLBeanTool;
import com.melritra.core.view.DataTables;
import com.melritra.core.view.SQLBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.query.Query;

/**
 * PublicService的Hibernate实现，每次调用开启一个会话和事务，失败时回滚并返回null/false
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class PublicServiceImpl<T extends Serializable> implements PublicService<T> {
	private final SessionFactory sessionFactory;

	public PublicServiceImpl(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	public T save(T instance) {
		return inTransaction(session -> {
			session.save(instance);
			return instance;
		}, null);
	}

	@Override
	public boolean saveList(List<T> entityList) {
		return inTransaction(session -> {
			for (T instance : entityList) {
				session.save(instance);
			}
			return true;
		}, false);
	}

	@Override
	public T update(T instance) {
		return inTransaction(session -> {
			session.update(instance);
			return instance;
		}, null);
	}

	@Override
	public boolean updateList(List<T> entityList) {
		return inTransaction(session -> {
			for (T instance : entityList) {
				session.update(instance);
			}
			return true;
		}, false);
	}

	@Override
	public boolean delete(T instance) {
		return inTransaction(session -> {
			session.delete(instance);
			return true;
		}, false);
	}

	@Override
	public T singleById(Class<T> clazz, Integer id) {
		return inTransaction(session -> session.get(clazz, id), null);
	}

	@Override
	public T singleByModel(Class<T> clazz, HashMap<String, Object> fieldValueMap) {
		return inTransaction(session -> {
			List list = modelQuery(session, clazz, fieldValueMap, null).setMaxResults(1).list();
			return list.isEmpty() ? null : (T) list.get(0);
		}, null);
	}

	@Override
	public List listByModel(Class clazz, HashMap<String, Object> fieldValueMap) {
		return listByModel(clazz, fieldValueMap, null);
	}

	@Override
	public List listByModel(Class clazz, HashMap<String, Object> fieldValueMap, String orderBy) {
		return inTransaction(session -> modelQuery(session, clazz, fieldValueMap, orderBy).list(), null);
	}

	@Override
	public HashMap list2DataTable(DataTables dataTables) {
		SQLBean sqlBean = SQLBeanTool.handleDataTables(dataTables);
		if (null == sqlBean) {
			return null;
		}
		return inTransaction(session -> {
			// 统计行数时去掉"select new ..."和"order by"部分
			String hsql = sqlBean.getHsql();
			String countHsql = hsql.substring(hsql.indexOf(" from "));
			if (countHsql.contains(" order by ")) {
				countHsql = countHsql.substring(0, countHsql.lastIndexOf(" order by "));
			}
			Long total = (Long) bind(session.createQuery("select count(*) " + countHsql), sqlBean.getParams()).uniqueResult();
			sqlBean.setTotal(total);
			sqlBean.setTotalDisplay(total);
			Query query = bind(session.createQuery(hsql), sqlBean.getParams());
			if (null != sqlBean.getStart()) {
				query.setFirstResult(sqlBean.getStart());
			}
			if ((null != sqlBean.getLength()) && (sqlBean.getLength() > 0)) {
				query.setMaxResults(sqlBean.getLength());
			}
			sqlBean.setData(query.list());
			return new HashMap(SQLBeanTool.sqlBeanToDataatablesMap(sqlBean, dataTables));
		}, null);
	}

	/**
	 * 按属性值查询实体：from 类名 where 1 = 1，条件由SQLBeanTool.sqlJoin拼接
	 */
	private Query modelQuery(Session session, Class clazz, HashMap<String, Object> fieldValueMap, String orderBy) {
		StringBuffer hsql = new StringBuffer("from " + clazz.getSimpleName() + " where 1 = 1");
		List params = new ArrayList();
		SQLBeanTool.sqlJoin(hsql, fieldValueMap, params);
		if (StringUtils.isNotBlank(orderBy)) {
			hsql.append(" order by ").append(orderBy);
		}
		return bind(session.createQuery(hsql.toString()), params);
	}

	/**
	 * 将params依次绑定到:p0、:p1...，集合按列表绑定
	 */
	private static Query bind(Query query, List params) {
		for (int index = 0; index < params.size(); index++) {
			if (params.get(index) instanceof Collection) {
				query.setParameterList("p" + index, (Collection) params.get(index));
			} else {
				query.setParameter("p" + index, params.get(index));
			}
		}
		return query;
	}

	/**
	 * 在一个会话和事务中执行work，成功提交，失败回滚并返回failResult
	 */
	private <R> R inTransaction(Function<Session, R> work, R failResult) {
		Session session = sessionFactory.openSession();
		Transaction transaction = null;
		try {
			transaction = session.beginTransaction();
			R result = work.apply(session);
			transaction.commit();
			return result;
		} catch (Exception e) {
			if ((null != transaction) && transaction.isActive()) {
				transaction.rollback();
			}
			e.printStackTrace();
			return failResult;
		} finally {
			session.close();
		}
	}
}
