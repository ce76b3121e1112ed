/* Stand-in for the WebLogic 8.1 host: container-managed persistence of an entity bean in PostgreSQL. One generic
 * local home for any entity: its table is the entity's name (the local home interface's name without "LocalHome"),
 * its columns the String and Date properties of the entity's value object, its key column the field of its
 * primary key class. The database is named by the system properties r01j.jdbc.url, r01j.jdbc.user and
 * r01j.jdbc.password (default: the database r01j of user r01j on this machine). */
package weblogic.ejb20.cmp.rdbms;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;

public final class RDBMSEntityHome implements InvocationHandler
{
	private final Class localIntf;
	private final Class valueClass;
	private final Class pkClass;
	private final Field pkField;
	private final String table;
	private final PropertyDescriptor keyProperty;
	private final List columns = new ArrayList();	// the value's properties but the key
	private Object homeProxy;

	private RDBMSEntityHome(Class localHomeIntf)
	throws Exception
	{
		Method findByPK = _method(localHomeIntf,"findByPrimaryKey");
		localIntf = findByPK.getReturnType();
		pkClass = findByPK.getParameterTypes()[0];
		pkField = pkClass.getFields()[0];
		valueClass = _method(localHomeIntf,"create").getParameterTypes()[0];
		String homeName = localHomeIntf.getName();
		table = homeName.substring(homeName.lastIndexOf('.')+1,homeName.lastIndexOf("LocalHome"));
		PropertyDescriptor key = null;
		PropertyDescriptor[] props = Introspector.getBeanInfo(valueClass).getPropertyDescriptors();
		for (int i=0; i<props.length; i++)
		{
			Class type = props[i].getPropertyType();
			// Only String and Date properties that have both a getter and a setter become columns
			// here, and other types are never stored or loaded, whereas WebLogic CMP maps the cmp
			// fields its deployment descriptors name, numeric types included.
			if (props[i].getReadMethod()==null || props[i].getWriteMethod()==null || (type!=String.class && type!=Date.class)) continue;
			if (props[i].getName().equals(pkField.getName())) key = props[i];
			else											  columns.add(props[i]);
		}
		keyProperty = key;
	}

	/**
	 * The local home of the entity whose local home interface is given.
	 */
	public static Object newLocalHome(Class localHomeIntf)
	throws Exception
	{
		RDBMSEntityHome home = new RDBMSEntityHome(localHomeIntf);
		home.homeProxy = Proxy.newProxyInstance(localHomeIntf.getClassLoader(),new Class[]{localHomeIntf},home);
		return home.homeProxy;
	}

	/**
	 * create(value) -> INSERT, findByPrimaryKey(pk) -> the row's local object, findBy<Property>(value) -> the local
	 * objects of the rows holding that value.
	 */
	public Object invoke(Object proxy, Method m, Object[] args)
	throws Exception
	{
		String name = m.getName();
		if (name.equals("create")) return _create(args[0]);
		if (name.equals("findByPrimaryKey"))
		{
			Object key = pkField.get(args[0]);
			if (_select(keyProperty.getName(),key).isEmpty()) throw new ObjectNotFoundException(new StringBuffer().append("No ").append(table).append(" with ").append(keyProperty.getName()).append("=").append(key).toString());
			return _localObject(key);
		}
		if (name.startsWith("findBy"))
		{
			List keys = _select(Introspector.decapitalize(name.substring("findBy".length())),args[0]);
			Collection found = new ArrayList();
			for (int i=0; i<keys.size(); i++) found.add(_localObject(keys.get(i)));
			return found;
		}
		if (name.equals("toString")) return table+" local home";
		if (name.equals("hashCode")) return new Integer(System.identityHashCode(proxy));
		if (name.equals("equals")) return Boolean.valueOf(proxy==args[0]);
		// remove(Object) of EJBLocalHome ends in this UnsupportedOperationException, unlike a real
		// container's local home, which deletes the entity.
		throw new UnsupportedOperationException(name);
	}

	private Object _create(Object value)
	throws Exception
	{
		StringBuffer sql = new StringBuffer().append("INSERT INTO ").append(table).append(" (").append(keyProperty.getName());
		StringBuffer params = new StringBuffer("?");
		for (int i=0; i<columns.size(); i++)
		{
			sql.append(", ").append(((PropertyDescriptor)columns.get(i)).getName());
			params.append(", ?");
		}
		sql.append(") VALUES (").append(params).append(")");
		Object key = keyProperty.getReadMethod().invoke(value,new Object[0]);
		Connection con = _connection();
		try
		{
			PreparedStatement st = con.prepareStatement(sql.toString());
			_setParameter(st,1,key);
			for (int i=0; i<columns.size(); i++) _setParameter(st,i+2,((PropertyDescriptor)columns.get(i)).getReadMethod().invoke(value,new Object[0]));
			st.executeUpdate();
		}
		catch (SQLException sqlEx)
		{
			if ("23505".equals(sqlEx.getSQLState())) throw new DuplicateKeyException(new StringBuffer().append(table).append(" ").append(key).append(" already exists").toString());
			throw new CreateException(sqlEx.getMessage());
		}
		finally
		{
			con.close();
		}
		return _localObject(key);
	}

	/**
	 * The keys of the rows whose column holds the value.
	 */
	private List _select(String column, Object value)
	throws FinderException
	{
		List keys = new ArrayList();
		try
		{
			Connection con = _connection();
			try
			{
				PreparedStatement st = con.prepareStatement(new StringBuffer().append("SELECT ").append(keyProperty.getName()).append(" FROM ").append(table)
																			   .append(" WHERE ").append(column).append(" = ? ORDER BY 1").toString());
				_setParameter(st,1,value);
				ResultSet rs = st.executeQuery();
				while (rs.next()) keys.add(rs.getString(1));
			}
			finally
			{
				con.close();
			}
		}
		catch (SQLException sqlEx)
		{
			throw new FinderException(sqlEx.getMessage());
		}
		return keys;
	}

	private Object _localObject(final Object key)
	throws Exception
	{
		final Object pk = pkClass.getConstructor(new Class[]{pkField.getType()}).newInstance(new Object[]{key});
		return Proxy.newProxyInstance(localIntf.getClassLoader(),new Class[]{localIntf},new InvocationHandler()
		{
			/**
			 * get<Entity>Value -> SELECT, set<Entity>Value(value) -> UPDATE.
			 */
			public Object invoke(Object proxy, Method m, Object[] args)
			throws Exception
			{
				String name = m.getName();
				if (name.startsWith("get") && name.endsWith("Value")) return _load(key);
				if (name.startsWith("set") && name.endsWith("Value"))
				{
					_store(key,args[0]);
					return null;
				}
				if (name.equals("getPrimaryKey")) return pk;
				if (name.equals("getEJBLocalHome")) return homeProxy;
				if (name.equals("toString")) return new StringBuffer().append(table).append("[").append(key).append("]").toString();
				if (name.equals("hashCode")) return new Integer(pk.hashCode());
				if (name.equals("equals")) return Boolean.valueOf(proxy==args[0]);
				// remove() and isIdentical of EJBLocalObject end in UnsupportedOperationException
				// here, whereas a container deletes the row on remove and has isIdentical compare
				// home and primary key.
				throw new UnsupportedOperationException(name);
			}
		});
	}

	private Object _load(Object key)
	throws Exception
	{
		Object value = valueClass.newInstance();
		Connection con = _connection();
		try
		{
			PreparedStatement st = con.prepareStatement(new StringBuffer().append("SELECT * FROM ").append(table).append(" WHERE ").append(keyProperty.getName()).append(" = ?").toString());
			_setParameter(st,1,key);
			ResultSet rs = st.executeQuery();
			if (!rs.next()) throw new NoSuchObjectLocalException(new StringBuffer().append(table).append(" ").append(key).append(" no longer exists").toString());
			keyProperty.getWriteMethod().invoke(value,new Object[]{key});
			for (int i=0; i<columns.size(); i++)
			{
				PropertyDescriptor prop = (PropertyDescriptor)columns.get(i);
				Object columnValue = prop.getPropertyType()==Date.class ? (Object)rs.getTimestamp(prop.getName()) : (Object)rs.getString(prop.getName());
				prop.getWriteMethod().invoke(value,new Object[]{columnValue});
			}
		}
		catch (SQLException sqlEx)
		{
			throw new EJBException(sqlEx);
		}
		finally
		{
			con.close();
		}
		return value;
	}

	private void _store(Object key, Object value)
	throws Exception
	{
		StringBuffer sql = new StringBuffer().append("UPDATE ").append(table).append(" SET ");
		for (int i=0; i<columns.size(); i++)
		{
			if (i>0) sql.append(", ");
			sql.append(((PropertyDescriptor)columns.get(i)).getName()).append(" = ?");
		}
		sql.append(" WHERE ").append(keyProperty.getName()).append(" = ?");
		Connection con = _connection();
		try
		{
			PreparedStatement st = con.prepareStatement(sql.toString());
			for (int i=0; i<columns.size(); i++) _setParameter(st,i+1,((PropertyDescriptor)columns.get(i)).getReadMethod().invoke(value,new Object[0]));
			_setParameter(st,columns.size()+1,key);
			if (st.executeUpdate()==0) throw new NoSuchObjectLocalException(new StringBuffer().append(table).append(" ").append(key).append(" no longer exists").toString());
		}
		catch (SQLException sqlEx)
		{
			throw new EJBException(sqlEx);
		}
		finally
		{
			con.close();
		}
	}

	private static void _setParameter(PreparedStatement st, int index, Object value)
	throws SQLException
	{
		if (value instanceof Date) st.setTimestamp(index,new Timestamp(((Date)value).getTime()));
		else if (value==null)	   st.setNull(index,Types.NULL);
		else					   st.setString(index,value.toString());
	}

	/**
	 * Each statement gets its own fresh connection in JDBC's default autocommit mode, so no
	 * transaction spans calls, unlike container-managed persistence, which runs inside the
	 * caller's transaction.
	 */
	private static Connection _connection()
	throws SQLException
	{
		return DriverManager.getConnection(System.getProperty("r01j.jdbc.url","jdbc:postgresql://localhost:5432/r01j"),
										   System.getProperty("r01j.jdbc.user","r01j"),
										   System.getProperty("r01j.jdbc.password","r01j"));
	}

	private static Method _method(Class intf, String name)
	throws NoSuchMethodException
	{
		Method[] methods = intf.getMethods();
		for (int i=0; i<methods.length; i++)
		{
			if (methods[i].getName().equals(name)) return methods[i];
		}
		throw new NoSuchMethodException(intf.getName()+"."+name);
	}
}
