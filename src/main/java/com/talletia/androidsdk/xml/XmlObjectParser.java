/*
 * Maps a DOM element tree onto plain Java objects by reflection. parseElement checks that the
 * element name equals the target class's simple name and creates the object with its no-argument
 * constructor. It then copies each attribute into a String property named element_$$_attribute and
 * each distinct child tag into the field of that name, parsing each child element with a fresh
 * parser. findField looks for fields in the class and its superclasses, and values are written
 * only through public setters. A name mismatch or a failed instantiation gives null; any later
 * failure is logged and only that member is skipped, so the object can come back partly filled.
 */
package com.talletia.androidsdk.xml;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

import com.talletia.iptvclient.android.androidsdk.log.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 解析xml报文，包装成实体对象。
 * 规则：
 * <p>1、xml文件的根元素应与pojo类名相同；</p>
 * <p>2、xml文件子元素应于对应的pojo类的成员变量名相同；</p>
 * <p>3、若pojo类成员变量是数组类型，xml文件中元素应该也是相应的数组；</p>
 * <p>当前解析器不支持Map；</p>
 *
 */
public class XmlObjectParser {

	private static final String TAG = XmlObjectParser.class.getSimpleName();
	/**
	 * Holds the tag names of direct child elements; the set removes duplicates, so a repeated tag
	 * is handled once as a group. It is never cleared, and each nested element is parsed by a new
	 * parser instance whose set starts empty.
	 */
	Set<String> childTagNames = new HashSet<String>();

	/**
	 * 解析结点
	 */
	protected Object parseElement(Element element, Class<?> clazz) {

		// Returns null when either argument is null, when the element name differs from the
		// class's simple name, or when the class cannot be instantiated.
		Object object = null;
		if (null != element && null != clazz) {

			// A String target takes the element's whole text content, including the text of any
			// descendants, and its name is not checked.
			if (String.class == clazz) {
				//返回元素的文本内容
				object = element.getTextContent();
			} else {

				String nodeName = element.getNodeName();
				// For a child object this means the child tag must equal both the parent's field
				// name and the simple name of the field's class, e.g. a field named Channel of
				// type Channel.
				if (!nodeName.equals(clazz.getSimpleName())) {
					Logger.warn(TAG, "Node \"" + nodeName
							+ "\" not pair class \"" + clazz.getName()
							+ "\". Skip.");
					return null;
				}

				//创建对象
				try {
					// Needs an accessible no-argument constructor; an abstract class, an interface
					// or a class without such a constructor lands in the catches below.
					object = clazz.newInstance();
				} catch (InstantiationException e) {
					Logger.warn(TAG,
							"New " + clazz.getName() + " Instance failed. "
									+ e.getMessage());
					return null;
				} catch (IllegalAccessException e) {
					Logger.warn(TAG,
							"New " + clazz.getName() + " Instance failed. "
									+ e.getMessage());
					return null;
				}

				//解析结点属性，属性名称用(instanceName_$$_attrName)，与clazz成员变量对应
				NamedNodeMap attrMap = element.getAttributes();
				int nLen = attrMap.getLength();
				Node node;
				String name = null;
				java.lang.reflect.Field field = null;
				java.lang.reflect.Method method = null;
				for (int i = 0; i < nLen; i++) {
					node = attrMap.item(i);
					//属性成员变量名为 instanceName_$$_attrName
					name = nodeName + "_$$_" + node.getNodeName();
					// Example: <Channel id="5"> looks for a field Channel_$$_id, then for a public
					// setter setChannel_$$_id(String), and passes it "5".
					field = findField(clazz, name);
					if (null == field) {
						Logger.warn(TAG,
								clazz.getName() + " has no member \"" + name
										+ "\". Ignore.");
						continue;
					}

					//属性是String类型
					if (String.class != field.getType()) {
						Logger.warn(TAG, clazz.getName() + " member \""
								+ name + "\". is " + field.getType()
								+ ". Expected java.lang.String. Ignore.");
						continue;
					}

					//获取对应的setter方法
					method = null;
					// The first try uses set plus the name as written; only a name that starts
					// lower-case gets a second try with its first letter upper-cased.
					try {
						method = clazz.getMethod("set" + name,
								field.getType());
					} catch (NoSuchMethodException nsme) {
						String temp = name.substring(0, 1);
						if (temp.equals(temp.toUpperCase())) {
							Logger.warn(TAG,
									"Set " + name + " failed! Ignore."
											+ nsme.getMessage());
							continue;
						} else {
							temp = temp.toUpperCase()
									+ name.substring(1);
							try {
								method = clazz.getMethod("set" + temp, field.getType());
							} catch (NoSuchMethodException nsme1) {
								Logger.warn(TAG,
										"Set " + name + " failed! Ignore."
												+ nsme1.getMessage());
								continue;
							}
						}
					}

					//调用setter方法设置属性值
					if (null != method) {
						try {
							// A failure while setting one attribute skips only that attribute, and
							// the loop goes on with the rest.
							method.invoke(object, node.getNodeValue());
						} catch (SecurityException se) {
							Logger.warn(TAG, "Set " + name + " failed! Ignore."
									+ se.getMessage());
							continue;
						} catch (IllegalArgumentException iae) {
							Logger.warn(TAG, "Set " + name + " failed! Ignore."
									+ iae.getMessage());
							continue;
						} catch (IllegalAccessException iace) {
							Logger.warn(TAG, "Set " + name + " failed! Ignore."
									+ iace.getMessage());
							continue;
						} catch (InvocationTargetException ite) {
							Logger.warn(TAG, "Set " + name + " failed! Ignore."
									+ ite.getMessage());
							continue;
						}
					}
				}

				//解析子结点
				NodeList nodeList = element.getChildNodes();
				// Only element children are collected; text, comments and whitespace between
				// elements are passed over.
				int iLen = nodeList.getLength();
				for (int i = 0; i < iLen; i++) {
					node = nodeList.item(i);
					//只解析元素
					if (Node.ELEMENT_NODE == node.getNodeType()) {
						childTagNames.add(node.getNodeName());
					}
				}

				// A HashSet has no fixed iteration order, so setters for different child tags may
				// run in any order.
				for (String tag : childTagNames) {
					field = findField(clazz, tag);
					if (null == field) {
						Logger.warn(TAG,
								clazz.getName() + " has no member \"" + tag
										+ "\". Ignore.");
						continue;
					}

					Object temp = null;
					// Matches direct child elements only, so nested same-named elements are not
					// counted.
					NodeList cl = childElementsByTagName(element, tag);
					// The number of same-named direct children sets the shape: more than one needs
					// an array field, while exactly one fills either a one-element array or a
					// single value.
					int jLen = cl.getLength();
					if (jLen > 1) {
						//子元素集合，解析成数组
						if (!field.getType().isArray()) {
							Logger.warn(TAG, clazz.getName()
									+ " is not array. Ignore.");
							continue;
						} else {
							// Example: three <Item> children and a field Item[] Item give an
							// Item[3], each slot filled by parsing one child as Item; a slot stays
							// null if that child's parse returns null.
							Class<?> c = field.getType().getComponentType();
							//创建数组
							temp = java.lang.reflect.Array.newInstance(c, jLen);
							for (int j = 0; j < jLen; j++) {
								node = cl.item(j);
								if (Node.ELEMENT_NODE == node.getNodeType()) {
									java.lang.reflect.Array.set(
											temp,
											j,
											new XmlObjectParser().parseElement(
													(Element) node, c));
								}
							}
						}
					} else {
						//解析子节点
						if (field.getType().isArray()) {
							//子元素为数组，创建新数组，长度为1
							Class<?> c = field.getType().getComponentType();
							temp = java.lang.reflect.Array.newInstance(c, 1);
							node = cl.item(0);
							if (Node.ELEMENT_NODE == node.getNodeType()) {
								java.lang.reflect.Array
										.set(temp,
												0,
												new XmlObjectParser()
														.parseElement(
																(Element) node,
																c));
							}
						} else {
							node = cl.item(0);
							// For a String field the recursive call returns the child's text, e.g.
							// <title>News</title> yields "News".
							if (Node.ELEMENT_NODE == node.getNodeType()) {
								temp = new XmlObjectParser().parseElement(
										(Element) node, field.getType());
							} else if (Node.TEXT_NODE == node.getNodeType()) {
								temp = node.getNodeValue();
							}
						}
					}

					// Same two-step lookup as for attributes: for tag "title" it tries settitle,
					// then setTitle, each taking the field's declared type.
					method = null;
					try {
						method = clazz.getMethod("set" + tag,
								field.getType());
					} catch (NoSuchMethodException nsme) {
						String initChar = tag.substring(0, 1);
						if (initChar.equals(initChar.toUpperCase())) {
							Logger.warn(TAG,
									"Set " + tag + " failed! Ignore."
											+ nsme.getMessage());
							continue;
						} else {
							initChar = initChar.toUpperCase()
									+ tag.substring(1);
							try {
								method = clazz.getMethod("set" + initChar,
										field.getType());
							} catch (NoSuchMethodException nsme1) {
								Logger.warn(TAG,
										"Set " + tag + " failed! Ignore."
												+ nsme1.getMessage());
								continue;
							}
						}
					}

					//调用setter方法设置属性值
					if (null != method) {
						try {
							// temp is null when the child could not be parsed; an object setter
							// then receives null, and for a primitive parameter the call fails and
							// is logged.
							method.invoke(object, temp);
						} catch (SecurityException se) {
							Logger.warn(TAG, "Set " + tag + " failed! Ignore."
									+ se.getMessage());
							continue;
						} catch (IllegalArgumentException iae) {
							Logger.warn(TAG, "Set " + tag + " failed! Ignore."
									+ iae.getMessage());
							continue;
						} catch (IllegalAccessException iace) {
							Logger.warn(TAG, "Set " + tag + " failed! Ignore."
									+ iace.getMessage());
							continue;
						} catch (InvocationTargetException ite) {
							Logger.warn(TAG, "Set " + tag + " failed! Ignore."
									+ ite.getMessage());
							continue;
						}
					}
				}
			}
		}
		// The object keeps whatever setters succeeded, because failures after instantiation never
		// abort the parse.
		return object;
	}

	/**
	 * Collects the direct child elements of element whose name equals tag.
	 */
	private NodeList childElementsByTagName(Element element, String tag) {
		// Unlike Element.getElementsByTagName, which searches all descendants, this keeps only
		// immediate children, in document order.
		final java.util.List<Node> list = new java.util.ArrayList<Node>();
		NodeList children = element.getChildNodes();
		for (int k = 0; k < children.getLength(); k++) {
			Node child = children.item(k);
			if (Node.ELEMENT_NODE == child.getNodeType() && tag.equals(child.getNodeName())) {
				list.add(child);
			}
		}
		return new NodeList() {
			public Node item(int index) {
				// An index out of range returns null instead of throwing, as the NodeList contract
				// expects.
				return index >= 0 && index < list.size() ? list.get(index) : null;
			}

			public int getLength() {
				return list.size();
			}
		};
	}

	/**
	 * 获取成员地址，包括父类成员
	 *
	 * @param clazz            类型
	 * @param fieldName        成员名
	 * @return java.lang.reflect.Field实例
	 */
	protected java.lang.reflect.Field findField(Class<?> clazz, String fieldName) {
		// A null class, a null name or a blank name gives null without any reflective lookup.
		if (null == clazz || null == fieldName || "".equals(fieldName.trim())) {
			return null;
		}

		java.lang.reflect.Field field = null;
		try {
			// getDeclaredField sees fields of any visibility, but only those declared on this
			// class itself, so the search has to walk up the superclass chain.
			field = clazz.getDeclaredField(fieldName);
		} catch (NoSuchFieldException e) {
			//递归查找父类成员
			Class<?> temp = clazz.getSuperclass();
			// The walk stops before Object; a null superclass, as for an interface, is passed on
			// and ends at the null check above.
			if (Object.class != temp) {
				field = findField(clazz.getSuperclass(), fieldName);
			}
		}
		return field;
	}

}
