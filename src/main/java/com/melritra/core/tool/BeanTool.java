/*
 * Reflection helpers for JavaBean-style objects: copying non-null property values from one bean
 * onto another where they differ, and looking up a declared field or its generic type by name. The
 * copy methods walk the declared fields of one class, build a PropertyDescriptor per field name
 * and call its getter and setter, so only fields with matching accessors take part. Only fields
 * declared directly on the class are seen; inherited fields are not.
 */
package com.melritra.core.tool;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class BeanTool {
	/**
	 * 比较两个实体类属性不同，返回以bBean为基点的更新操作 <br>
	 * aBean数据库查询出来的bean;bBean前端传递过来的另一个bean,javaee-core包装类，封装常用方法
	 * 
	 * @param aBean
	 *            原始bean
	 * @param bBean
	 *            比较bean
	 * @param jumpFields
	 *            跳过字段
	 * @return 更新后的aBean，参数错误或更新失败时返回null
	 */
	@SuppressWarnings("rawtypes")
	public static Object diffUpdateBean(Object aBean, Object bBean, String[] jumpFields) {
	    // Both beans must have exactly the same runtime class; a subclass instance on either side
	    // makes the method return null.
	    if ((null != aBean) && (null != bBean) && (aBean.getClass() == bBean.getClass())) {
	        try {
	            Class clazz = aBean.getClass();
	            Field[] fields = clazz.getDeclaredFields();
	            PropertyDescriptor pd;
	            Method getMethod, setMethod;
	            Object aObj, bObj;
	            for (Field field : fields) {
	                // serialVersionUID and any name in jumpFields are skipped; ArrayUtils.contains
	                // treats a null jumpFields as containing nothing.
	                if ((null != field) && !"serialVersionUID".equals(field.getName())
	                        && !ArrayUtils.contains(jumpFields, field.getName())) {
	                    try {
	                        // A field without a matching getter and setter makes the descriptor
	                        // constructor throw IntrospectionException, which the inner catch
	                        // swallows so the loop moves to the next field.
	                        pd = new PropertyDescriptor(field.getName(), clazz);
	                        getMethod = pd.getReadMethod();
	                        aObj = getMethod.invoke(aBean);
	                        bObj = getMethod.invoke(bBean);
	                        // 值不相等且b用户有值则更新
	                        if ((null != bObj) && ((null == aObj) || !aObj.toString().equals(bObj.toString()))) {
	                            setMethod = pd.getWriteMethod();
	                            // An InvocationTargetException from the getter or setter is not
	                            // caught per field, so it leaves the loop and reaches the outer
	                            // handler.
	                            setMethod.invoke(aBean, bObj);
	                        }
	                    } catch (IntrospectionException e) {
	                    } catch (IllegalArgumentException e) {
	                    } catch (IllegalAccessException e) {
	                    }
	                }
	            }
	        } catch (InvocationTargetException e) {
	            // The walk stops at that field; properties already copied stay changed on the
	            // caller's aBean, but the caller receives null.
	            aBean = null;
	        }

	        return aBean;
	    } else
	        return null;
	}
	
	/**
	 * 比较两个实体类属性相同处以bean的属性值填充aBean<br>
	 * aBean数据库查询出来的bean;bBean前端传递过来的另一个bean,javaee-core包装类，封装常用方法
	 * 
	 * @param aBean
	 *            原始bean
	 * @param bBean
	 *            比较bean
	 * @param jumpFields
	 *            跳过字段
	 * @return 填充后的aBean，参数错误或填充失败时返回null
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	public static Object autoFillData(Object aBean, Object bBean, String[] jumpFields) {
		// Unlike diffUpdateBean the classes may differ: fields are listed from bBean's class and
		// each one is looked up by name on aBean's class.
		if ((null != aBean) && (null != bBean)) {
			try {
				Class clazz = bBean.getClass();
				Field[] fields = clazz.getDeclaredFields();
				PropertyDescriptor pd;
				Method getMethod, setMethod;
				Object aObj, bObj;
				for (Field field : fields) {
					if ((null != field) && !"serialVersionUID".equals(field.getName()) && !ArrayUtils.contains(jumpFields, field.getName())) {
						try {
							pd = new PropertyDescriptor(field.getName(), clazz);
							getMethod = pd.getReadMethod();
							bObj = getMethod.invoke(bBean);
							// b用户有值
							if (null != bObj) {
								// If aBean's class has no such property the descriptor throws and
								// the inner catch skips the field, so only names common to both
								// classes are filled.
								PropertyDescriptor apd = new PropertyDescriptor(field.getName(), aBean.getClass());
								// 从a实例中获取该字段
								getMethod = apd.getReadMethod();
								aObj = getMethod.invoke(aBean);
								if ((null == aObj) || !bObj.toString().equals(aObj.toString())) {
									setMethod = apd.getWriteMethod();
									setMethod.invoke(aBean, bObj);
								}
							}
						} catch (Exception e) {
						}
					}
				}
			} catch (Exception e) {
				// The inner catch takes every Exception, so this branch is reached only by
				// failures outside the per-field try, such as getDeclaredFields throwing.
				aBean = null;
			}
			return aBean;
		} else
			return null;
	}

	/**
	 * 判断实体是否有某属性名<br>
	 * clazz实体<br>
	 * fieldName属性名
	 * 
	 * @param clazz
	 * @param fieldName
	 * @return true:存在属性名，false:参数错误/无属性名
	 */
	@SuppressWarnings("rawtypes")
	public static boolean hasField(Class clazz, String fieldName) {
		try {
			// A blank name (null, empty or whitespace) returns false before any reflection.
			if ((null == clazz) || !StringUtils.isNotBlank(fieldName)) {
				return false;
			} else {
				Field[] fields = clazz.getDeclaredFields();
				for (Field field : fields) {
					if (null != field) {
						// Matching is exact and case-sensitive against declared names only.
						if (field.getName().equals(fieldName)) {
							return true;
						}
					}
				}
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 判断实体是否有某属性名<br>
	 * clazzName实体类名<br>
	 * fieldName属性名
	 * 
	 * @param clazzName
	 * @param fieldName
	 * @return true:存在属性名，false:参数错误/类不存在/无属性名
	 */
	@SuppressWarnings("rawtypes")
	public static boolean hasField(String clazzName, String fieldName) {
		try {
			Class clazz;
			// The class is loaded by its fully qualified name and the Class overload does the
			// check; a class that cannot be found prints its stack trace and yields false.
			if (!StringUtils.isNotBlank(clazzName)) {
				return false;
			} else if (null == (clazz = Class.forName(clazzName))) {
				return false;
			} else {
				return hasField(clazz,fieldName);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 获取类属性类型<br>
	 * clazz实体<br>
	 * fieldName属性名
	 * 
	 * @param clazz
	 * @param fieldName
	 * @return Type类型，null:fieldName为null/clazz为null/查询异常/属性名不存在
	 */
	@SuppressWarnings("rawtypes")
	public static Type getType(Class clazz, String fieldName) {
		try {
			if ((null == clazz) || !StringUtils.isNotBlank(fieldName)) {
				return null;
			} else {
				Field[] fields = clazz.getDeclaredFields();
				for (Field field : fields) {
					if (null != field) {
						if (field.getName().equals(fieldName)) {
							// getGenericType keeps type arguments; for an Integer field it is the
							// Class whose toString is "class java.lang.Integer", the string form
							// SQLBeanTool inspects to choose a parameter type.
							return field.getGenericType();
						}
					}
				}
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
