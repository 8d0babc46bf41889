/*
 * Acts as the client-side RMI-IIOP proxy for the counter home interface, so callers can create,
 * inspect and remove counters without knowing where the home object lives. Each method first asks
 * Util.isLocal whether the target shares this ORB process. If it is remote, the method marshals a
 * request named after the operation, invokes it and unmarshals the result or a declared
 * application exception. If it is local, the method borrows the servant through
 * _servant_preinvoke, calls it directly and copies values across with Util.copyObject. Class
 * objects needed for narrowing and value reads are loaded once into static fields through
 * loadClass.
 */
package com.ixretia.demos.counter;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Each method keeps the same pairing: every _servant_preinvoke is matched by _servant_postinvoke
 * in a finally block, and every remote reply is passed to _releaseReply.
 */
public class _CounterHome_Stub extends Stub implements CounterHome
{
    /**
     * The ORB uses these repository IDs to check the type of the target object; the array itself
     * is returned, not a copy.
     */
    public String[] _ids()
    {
        return __ids;
    }

    /**
     * The most specific interface comes first and the inherited EJB home interface second.
     */
    private static final String[] __ids = {
        "RMI:com.ixretia.demos.counter.CounterHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    public com.ixretia.demos.counter.Counter create()
        throws java.rmi.RemoteException, javax.ejb.CreateException
    {
        // The local branch skips marshalling entirely but still copies values, so both branches
        // give the caller by-value results.
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    // Passing true asks for a reply, which is what makes _invoke return an input
                    // stream holding the result.
                    org.omg.CORBA.portable.OutputStream $out = _request("create", true);
                    $in = (InputStream) _invoke($out);
                    // The ternary loads and stores the Counter class only while the field is still
                    // null; narrow turns the raw object reference into something castable to
                    // Counter.
                    return (com.ixretia.demos.counter.Counter) PortableRemoteObject.narrow($in.read_Object(), counterClass != null ? counterClass : (counterClass = loadClass("com.ixretia.demos.counter.Counter")));
                } catch (ApplicationException $ex) {
                    // The reply stream of an ApplicationException begins with the repository ID of
                    // the thrown exception, so the ID must be read before the exception value.
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    // Only the CreateException ID is turned back into a typed exception; any other
                    // ID becomes an UnexpectedException carrying that ID as its message.
                    if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) throw (javax.ejb.CreateException) $in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException"))); else throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    // RemarshalException asks for the request to be sent again, so the method
                    // simply calls itself; there is no cap on the number of retries.
                    return create();
                } finally {
                    // This runs on every exit, whether a result was read, an exception was raised
                    // or a retry returned.
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                // CORBA system exceptions are turned into java.rmi.RemoteException subclasses to
                // match the throws clause.
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("create", counterHomeClass != null ? counterHomeClass : (counterHomeClass = loadClass("com.ixretia.demos.counter.CounterHome")));

            // A null servant means the direct call is not available this time; re-entering create
            // checks isLocal again and may take the remote path.
            if ($so == null) {
                return create();
            }
            try {
                com.ixretia.demos.counter.Counter $result = ((com.ixretia.demos.counter.CounterHome)$so.servant).create();
                // Copying the result through the ORB keeps by-value semantics, so the caller never
                // shares a mutable object with the servant.
                return (com.ixretia.demos.counter.Counter) Util.copyObject($result, _orb());
            } catch (Throwable $ex) {
                // The exception is copied for the same reason; only a CreateException is rethrown
                // as itself, and everything else is wrapped by Util.wrapException.
                Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
                if ($exCopy instanceof javax.ejb.CreateException) {
                    throw (javax.ejb.CreateException)$exCopy;
                }
                throw Util.wrapException($exCopy);
            } finally {
                // Postinvoke must follow every successful preinvoke, including when the servant
                // throws.
                _servant_postinvoke($so);
            }
        }
    }

    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    // The operation name follows the attribute-getter form used for the EJB
                    // metadata property.
                    org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBMetaData", true);
                    $in = (InputStream) _invoke($out);
                    return (javax.ejb.EJBMetaData) $in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    // No application exceptions are declared here, so every ID ends as an
                    // UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    return getEJBMetaData();
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("_get_EJBMetaData", counterHomeClass != null ? counterHomeClass : (counterHomeClass = loadClass("com.ixretia.demos.counter.CounterHome")));

            if ($so == null) {
                return getEJBMetaData();
            }
            try {
                javax.ejb.EJBMetaData $result = ((com.ixretia.demos.counter.CounterHome)$so.servant).getEJBMetaData();
                // The metadata value is copied before it is returned, the same as the result in
                // create.
                return (javax.ejb.EJBMetaData) Util.copyObject($result, _orb());
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("_get_homeHandle", true);
                    $in = (InputStream) _invoke($out);
                    // read_abstract_interface is used because a HomeHandle may arrive either as an
                    // object reference or as a serialized value.
                    return (javax.ejb.HomeHandle) $in.read_abstract_interface();
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    return getHomeHandle();
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("_get_homeHandle", counterHomeClass != null ? counterHomeClass : (counterHomeClass = loadClass("com.ixretia.demos.counter.CounterHome")));

            if ($so == null) {
                return getHomeHandle();
            }
            try {
                javax.ejb.HomeHandle $result = ((com.ixretia.demos.counter.CounterHome)$so.servant).getHomeHandle();
                return (javax.ejb.HomeHandle) Util.copyObject($result, _orb());
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * The parameter type is encoded in the operation name, which lets the two remove overloads be
     * told apart.
     */
    public void remove(java.lang.Object $primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("remove__java_lang_Object", true);
                    // The primary key's type is only known at run time, so it is written as a
                    // CORBA any that carries its own type code.
                    Util.writeAny($out, $primaryKey);
                    _invoke($out);
                    // The reply has no body, so nothing is read from _invoke.
                    return;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw (javax.ejb.RemoveException) $in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))); else throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    // After the retried call returns, control runs the finally block and the
                    // method ends normally.
                    remove($primaryKey);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("remove__java_lang_Object", counterHomeClass != null ? counterHomeClass : (counterHomeClass = loadClass("com.ixretia.demos.counter.CounterHome")));

            if ($so == null) {
                // The explicit return stops the local branch from going on with a null servant.
                remove($primaryKey);
                return;
            }
            try {
                // The key is copied before the servant sees it, so the servant cannot change the
                // caller's object.
                $primaryKey = Util.copyObject($primaryKey, _orb());
                ((com.ixretia.demos.counter.CounterHome)$so.servant).remove($primaryKey);
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
                if ($exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)$exCopy;
                }
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    public void remove(javax.ejb.Handle $handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request("remove__javax_ejb_Handle", true);
                    // A Handle is an abstract interface, so it is written in a form that can carry
                    // either a reference or a value.
                    Util.writeAbstractObject($out, $handle);
                    _invoke($out);
                    return;
                } catch (ApplicationException $ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    String _id = $in.read_string();
                    // As in the other remove, only the RemoveException ID is mapped to a typed
                    // exception.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) throw (javax.ejb.RemoveException) $in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))); else throw new UnexpectedException(_id);
                } catch (RemarshalException $rm) {
                    remove($handle);
                } finally {
                    _releaseReply($in);
                }
            } catch (SystemException $ex) {
                throw Util.mapSystemException($ex);
            }
        } else {
            ServantObject $so = _servant_preinvoke("remove__javax_ejb_Handle", counterHomeClass != null ? counterHomeClass : (counterHomeClass = loadClass("com.ixretia.demos.counter.CounterHome")));

            if ($so == null) {
                remove($handle);
                return;
            }
            try {
                // The copy goes back into the same parameter, so the servant receives the copy and
                // never the caller's original handle.
                $handle = (javax.ejb.Handle) Util.copyObject($handle, _orb());
                ((com.ixretia.demos.counter.CounterHome)$so.servant).remove($handle);
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
                if ($exCopy instanceof javax.ejb.RemoveException) {
                    throw (javax.ejb.RemoveException)$exCopy;
                }
                throw Util.wrapException($exCopy);
            } finally {
                _servant_postinvoke($so);
            }
        }
    }

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so none of the stub
     * methods has to declare ClassNotFoundException.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These cache fields start as null, are shared by every stub instance and are filled on first
     * use by the inline ternaries above.
     */
    static Class removeExceptionClass;
    static Class counterHomeClass;
    static Class ejbMetaDataClass;
    static Class counterClass;
    static Class createExceptionClass;
}
