/*
 * Client-side proxy for the Counter remote interface over CORBA/IIOP. Each method first asks
 * Util.isLocal whether the target servant shares this ORB process. If it does not, the method
 * marshals a request by operation name, invokes it, reads the reply and releases the reply stream,
 * mapping CORBA system exceptions to RMI ones. If it does, the method gets the servant through
 * _servant_preinvoke and calls it directly, copying object arguments, object results and
 * exceptions with Util.copyObject, then calls _servant_postinvoke. Three lazily filled Class
 * fields are shared by all methods.
 */
package com.ixretia.demos.counter;

/**
 * Stub class for Counter interface
 *
 */
public class _Counter_Stub extends javax.rmi.CORBA.Stub implements Counter {
    /**
     * Repository ids reported to the ORB through _ids, with the Counter interface listed before
     * the inherited EJBObject interface.
     */
    private static final String _type_ids[] = {
        "RMI:com.ixretia.demos.counter.Counter:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"};

    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Class caches filled on first use through classForName; they are not synchronized, so
     * concurrent first calls may each look the class up and store it.
     */
    static java.lang.Class ejbHomeClass;
    static java.lang.Class counterClass;
    static java.lang.Class removeExceptionClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps only the
     * message, so a missing class surfaces as an Error at the call site.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * The remote path reads the reply as a CORBA long long, the 64-bit type that matches a Java
     * long.
     */
    public long getCount() throws java.rmi.RemoteException {

        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                final org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    // Operation names with a leading "_get_" address the interface's getter as an
                    // attribute read; true asks the ORB to expect a reply.
                    out = this._request("_get_count", true);
                    in = this._invoke(out);
                    return in.read_longlong();
                } catch (final org.omg.CORBA.portable.ApplicationException ex) {
                    in = ex.getInputStream();
                    // An ApplicationException carries a user exception whose first value is its
                    // repository id; getCount declares none, so every id becomes an
                    // UnexpectedException.
                    final java.lang.String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (final org.omg.CORBA.portable.RemarshalException ex) {
                    // A RemarshalException asks for the request to be sent again; the method calls
                    // itself, so the retry repeats the whole path, including the isLocal check.
                    return getCount();
                } finally {
                    // Runs on success and on every exception; in is still null if _request or
                    // _invoke threw.
                    this._releaseReply(in);
                }
            } catch (final org.omg.CORBA.SystemException ex) {
                // CORBA system exceptions from any remote step are converted to their
                // RemoteException counterparts.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // A null ServantObject means local dispatch is not available now; the method then
            // re-enters and takes whichever path isLocal reports next time.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_count", counterClass != null ? counterClass : (counterClass = classForName("com.ixretia.demos.counter.Counter")));
            if (so == null) {
                return getCount();
            }
            try {
                // The long result is a primitive, so no copy is needed.
                return ((com.ixretia.demos.counter.Counter) so.servant).getCount();
            } catch (final java.lang.Throwable ex) {
                // The servant's exception is copied through the ORB so the caller never holds the
                // servant's own object, then wrapped into its client-side form.
                final java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                // Every successful _servant_preinvoke must be matched here on all exits, including
                // thrown exceptions.
                _servant_postinvoke(so);
            }
        }

    }

    /**
     * The reply holds an object reference that PortableRemoteObject.narrow checks and converts
     * into an EJBHome; its Class is cached in ejbHomeClass.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {

        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                final org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    out = this._request("_get_EJBHome", true);
                    in = this._invoke(out);
                    return (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));
                } catch (final org.omg.CORBA.portable.ApplicationException ex) {
                    in = ex.getInputStream();
                    final java.lang.String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (final org.omg.CORBA.portable.RemarshalException ex) {
                    return getEJBHome();
                } finally {
                    this._releaseReply(in);
                }
            } catch (final org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            // Local dispatch always checks the servant against the Counter interface, not the
            // returned type.
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBHome", counterClass != null ? counterClass : (counterClass = classForName("com.ixretia.demos.counter.Counter")));
            if (so == null) {
                return getEJBHome();
            }
            try {
                final javax.ejb.EJBHome $result = ((com.ixretia.demos.counter.Counter) so.servant).getEJBHome();
                // The home returned by the servant is copied, just as a remote call would hand
                // back a separate reference.
                return (javax.ejb.EJBHome) javax.rmi.CORBA.Util.copyObject($result, _orb());
            } catch (final java.lang.Throwable ex) {
                final java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }

    }

    /**
     * getHandle needs a CORBA 2.3 input stream because read_abstract_interface, which reads a
     * Handle sent either as a reference or as a value, exists only there.
     */
    @SuppressWarnings({"deprecation"})
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {

        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                final org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    out = this._request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                    return (javax.ejb.Handle)in.read_abstract_interface();
                } catch (final org.omg.CORBA.portable.ApplicationException ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    final java.lang.String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (final org.omg.CORBA.portable.RemarshalException ex) {
                    return getHandle();
                } finally {
                    this._releaseReply(in);
                }
            } catch (final org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_handle", counterClass != null ? counterClass : (counterClass = classForName("com.ixretia.demos.counter.Counter")));
            if (so == null) {
                return getHandle();
            }
            try {
                final javax.ejb.Handle $result = ((com.ixretia.demos.counter.Counter) so.servant).getHandle();
                return (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject($result, _orb());
            } catch (final java.lang.Throwable ex) {
                final java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }

    }

    /**
     * The primary key is typed Object, so it travels as a CORBA any and is decoded with
     * Util.readAny.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {

        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                final org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    out = this._request("_get_primaryKey", true);
                    in = this._invoke(out);
                    // readAny yields whatever Java object the any holds; callers cast it to the
                    // key type they expect.
                    return javax.rmi.CORBA.Util.readAny(in);
                } catch (final org.omg.CORBA.portable.ApplicationException ex) {
                    in = ex.getInputStream();
                    final java.lang.String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (final org.omg.CORBA.portable.RemarshalException ex) {
                    return getPrimaryKey();
                } finally {
                    this._releaseReply(in);
                }
            } catch (final org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_primaryKey", counterClass != null ? counterClass : (counterClass = classForName("com.ixretia.demos.counter.Counter")));
            if (so == null) {
                return getPrimaryKey();
            }
            try {
                final java.lang.Object result = ((com.ixretia.demos.counter.Counter) so.servant).getPrimaryKey();
                return javax.rmi.CORBA.Util.copyObject(result, _orb());
            } catch (final java.lang.Throwable ex) {
                final java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }

    }

    /**
     * isIdentical is the only method with an argument; both paths pass other by value semantics,
     * so the servant never sees the caller's object.
     */
    public boolean isIdentical(final javax.ejb.EJBObject other) throws java.rmi.RemoteException {

        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                final org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    out = this._request("isIdentical", true);
                    // The argument must be written after _request opens the stream and before
                    // _invoke sends it.
                    javax.rmi.CORBA.Util.writeRemoteObject(out, other);
                    in = this._invoke(out);
                    return in.read_boolean();
                } catch (final org.omg.CORBA.portable.ApplicationException ex) {
                    in = ex.getInputStream();
                    final java.lang.String _id = in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch (final org.omg.CORBA.portable.RemarshalException ex) {
                    return isIdentical(other);
                } finally {
                    this._releaseReply(in);
                }
            } catch (final org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("isIdentical", counterClass != null ? counterClass : (counterClass = classForName("com.ixretia.demos.counter.Counter")));
            if (so == null) {
                return isIdentical(other);
            }
            try {
                // The argument is copied before the call, as the remote path would marshal it.
                final javax.ejb.EJBObject otherCopy = (javax.ejb.EJBObject) javax.rmi.CORBA.Util.copyObject(other, _orb());
                return ((com.ixretia.demos.counter.Counter) so.servant).isIdentical(otherCopy);
            } catch (final java.lang.Throwable ex) {
                final java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }

    }

    /**
     * remove returns nothing and is the only method with a declared user exception,
     * RemoveException.
     */
    @SuppressWarnings({"deprecation"})
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {

        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            try {
                final org.omg.CORBA.portable.OutputStream out;
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    out = this._request("remove", true);
                    // The reply body is empty, so the returned stream is not kept and in stays
                    // null for the finally block.
                    this._invoke(out);
                } catch (final org.omg.CORBA.portable.ApplicationException ex) {
                    in = ex.getInputStream();
                    final java.lang.String _id = in.read_string();
                    // Only this repository id maps to RemoveException, whose body is read as a
                    // CORBA value of the cached removeExceptionClass; any other id becomes an
                    // UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                        throw (javax.ejb.RemoveException) ((org.omg.CORBA_2_3.portable.InputStream) in).read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    } else {
                        throw new java.rmi.UnexpectedException(_id);
                    }
                } catch (final org.omg.CORBA.portable.RemarshalException ex) {
                    // The retry's result is void, so after it the finally block releases the reply
                    // and the method returns normally.
                    remove();
                } finally {
                    this._releaseReply(in);
                }
            } catch (final org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        } else {
            final org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove", counterClass != null ? counterClass : (counterClass = classForName("com.ixretia.demos.counter.Counter")));
            if (so == null) {
                // The re-entered call has already done the work, so the method returns instead of
                // touching the null ServantObject.
                remove();
                return;
            }
            try {
                ((com.ixretia.demos.counter.Counter) so.servant).remove();
                return;
            } catch (final java.lang.Throwable ex) {
                final java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
                // A RemoveException is a declared checked exception and is rethrown as is;
                // anything else goes through wrapException like the other methods.
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException) exCopy;
                else
                    throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(so);
            }
        }

    }

}
