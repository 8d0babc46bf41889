/*
 * RMI-IIOP client stub for StockQuoteHome that turns each home method into either a direct call on
 * a servant in the same process or a CORBA request. Each method first asks Util.isLocal. On the
 * local path it gets the servant through _servant_preinvoke, copies arguments, results and
 * exceptions with Util.copyObject so they keep pass-by-value meaning, and releases the servant in
 * _servant_postinvoke. On the remote path it marshals a request, reads the reply, maps application
 * exceptions by repository id, calls itself again on RemarshalException and maps CORBA system
 * exceptions to RemoteException. The static Class fields are caches that all methods share, each
 * filled on first use.
 */
package com.ixretia.demos.stockbean;

public class _StockQuoteHome_Stub extends javax.rmi.CORBA.Stub implements com.ixretia.demos.stockbean.StockQuoteHome {
    /**
     * Repository ids for the most derived interface first and then EJBHome, so the ORB can match
     * this reference against either type.
     */
    private static final java.lang.String[] typeIds = {
        "RMI:com.ixretia.demos.stockbean.StockQuoteHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    /**
     * Returns the shared static array itself, so callers must not change its contents.
     */
    public java.lang.String[] _ids()
    { return typeIds; }
    /**
     * Each of these stays null until the first call that needs it assigns it through loadClass in
     * an inline ternary.
     */
    static Class removeExceptionClass;
    static Class stockQuoteHomeClass;
    static Class ejbMetaDataClass;
    static Class stockQuoteClass;
    static Class createExceptionClass;
        
    /**
     * Turns the checked ClassNotFoundException into an Error, so the ternaries that call this need
     * no try block and the failure is not caught by the RemoteException handling.
     */
    static Class loadClass(String className) {
        try {
        return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
        }
    };

    public com.ixretia.demos.stockbean.StockQuote create() throws java.rmi.RemoteException, javax.ejb.CreateException{
        // isLocal is true when the servant behind this stub lives in the same process, which
        // allows a direct Java call with no marshalling.
        if (javax.rmi.CORBA.Util.isLocal(this)) {
            // The operation name and expected interface tell the ORB which servant call is about
            // to run.
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("create", stockQuoteHomeClass != null ? stockQuoteHomeClass : (stockQuoteHomeClass = loadClass("com.ixretia.demos.stockbean.StockQuoteHome")));
            // A null servant object means the local call cannot go ahead, and the method calls
            // itself again and returns that result.
            if (so == null)
            return create();
            try {
            com.ixretia.demos.stockbean.StockQuote result =    ((com.ixretia.demos.stockbean.StockQuoteHome)so.servant).create();
            // The returned reference is copied so the caller gets the same value semantics as a
            // remote reply.
            return (com.ixretia.demos.stockbean.StockQuote)javax.rmi.CORBA.Util.copyObject(result, _orb());
            }
            catch (java.lang.Throwable ex) {
            // The exception is copied before it reaches the caller. A CreateException is thrown as
            // declared, and any other throwable is passed to wrapException, which gives the
            // client-side form.
            java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
            if (exCopy instanceof javax.ejb.CreateException)
                throw(javax.ejb.CreateException)exCopy;
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally {
            // Runs on return and on every exception, so the servant obtained above is always
            // released.
            _servant_postinvoke(so);
            }
        }
        else {
            try {
            // Starts as null so the finally block can release the reply even when the request
            // fails before any reply stream exists.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The true flag asks for a response, since create returns a reference.
                org.omg.CORBA.portable.OutputStream out = _request("create", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // The reply holds an object reference, which narrow turns into a StockQuote,
                // loading and caching stockQuoteClass on first use.
                return (com.ixretia.demos.stockbean.StockQuote)    javax.rmi.PortableRemoteObject.narrow(in.read_Object(), stockQuoteClass != null ? stockQuoteClass : (stockQuoteClass = loadClass("com.ixretia.demos.stockbean.StockQuote")));
                
            }
            catch (org.omg.CORBA.portable.ApplicationException appEx) {
                in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                    // An application exception reply starts with the repository id string,
                    // followed by the exception value.
                    java.lang.String exId =    in.read_string();
                // Only the CreateException id is recognized; any other id becomes an
                // UnexpectedException that carries the id text.
                if (exId.equals("IDL:javax/ejb/CreateEx:1.0")) 
                throw (javax.ejb.CreateException)in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                else throw new java.rmi.UnexpectedException(exId);
            }
            catch (org.omg.CORBA.portable.RemarshalException remarshalExc) {
                // RemarshalException means the ORB wants the request sent again, so the whole call
                // is repeated and its result returned.
                return create();
            }
            finally {
                // Releases the reply stream on every path out of the inner try, including when in
                // is still null.
                _releaseReply(in);
            }
            }
            catch (org.omg.CORBA.SystemException ex) {
            // CORBA system exceptions, such as communication failures, become RemoteException
            // subtypes through mapSystemException.
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        }
}
    /**
     * Same local or remote split as create, sent under the attribute-style operation name
     * "_get_EJBMetaData".
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException{
        if (javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_EJBMetaData", stockQuoteHomeClass != null ? stockQuoteHomeClass : (stockQuoteHomeClass = loadClass("com.ixretia.demos.stockbean.StockQuoteHome")));
            if (so == null)
            return getEJBMetaData();
            try {
            javax.ejb.EJBMetaData result =    ((com.ixretia.demos.stockbean.StockQuoteHome)so.servant).getEJBMetaData();
            return (javax.ejb.EJBMetaData)javax.rmi.CORBA.Util.copyObject(result, _orb());
            }
            catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
            // With no checked application exception besides RemoteException, every failure is
            // wrapped.
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally {
            _servant_postinvoke(so);
            }
        }
        else {
            try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // The metadata travels as a value type, so it is read by class rather than
                // narrowed as a reference.
                return (javax.ejb.EJBMetaData)in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
            }
            catch (org.omg.CORBA.portable.ApplicationException appEx) {
                in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                    java.lang.String exId =    in.read_string();
                // No application exception is declared for this operation, so every id maps to
                // UnexpectedException.
                throw new java.rmi.UnexpectedException(exId);
            }
            catch (org.omg.CORBA.portable.RemarshalException remarshalExc) {
                return getEJBMetaData();
            }
            finally {
                _releaseReply(in);
            }
            }
            catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        }
}
    /**
     * Same structure again, under the operation name "_get_homeHandle".
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException{
        if (javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("_get_homeHandle", stockQuoteHomeClass != null ? stockQuoteHomeClass : (stockQuoteHomeClass = loadClass("com.ixretia.demos.stockbean.StockQuoteHome")));
            if (so == null)
            return getHomeHandle();
            try {
            javax.ejb.HomeHandle result =    ((com.ixretia.demos.stockbean.StockQuoteHome)so.servant).getHomeHandle();
            return (javax.ejb.HomeHandle)javax.rmi.CORBA.Util.copyObject(result, _orb());
            }
            catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
            }
            finally {
            _servant_postinvoke(so);
            }
        }
        else {
            try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle", true);
                in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                // Read as an abstract interface because a HomeHandle may arrive either as an
                // object reference or as a value.
                return (javax.ejb.HomeHandle)in.read_abstract_interface();
            }
            catch (org.omg.CORBA.portable.ApplicationException appEx) {
                in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                    java.lang.String exId =    in.read_string();
                throw new java.rmi.UnexpectedException(exId);
            }
            catch (org.omg.CORBA.portable.RemarshalException remarshalExc) {
                return getHomeHandle();
            }
            finally {
                _releaseReply(in);
            }
            }
            catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
            }
        }
}
    /**
     * The operation name carries the parameter type so the servant can tell this overload apart
     * from remove(Handle).
     */
    public void remove(java.lang.Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException{
        if (javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__java_lang_Object", stockQuoteHomeClass != null ? stockQuoteHomeClass : (stockQuoteHomeClass = loadClass("com.ixretia.demos.stockbean.StockQuoteHome")));
        if (so == null) {
            // The method returns void, so the fallback calls itself and then returns explicitly.
            remove(primaryKey);
            return;
        }
        // The primary key is copied before it goes to the servant, so the servant never shares the
        // caller's object.
        try {
            ((com.ixretia.demos.stockbean.StockQuoteHome)so.servant).remove(javax.rmi.CORBA.Util.copyObject(primaryKey, _orb()));
        }
        catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
            if (exCopy instanceof javax.ejb.RemoveException)
            throw(javax.ejb.RemoveException)exCopy;
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
        }
        finally {
            _servant_postinvoke(so);
        }
        }
        else {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
            org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
            // The key is declared as Object, so writeAny marshals it as a CORBA any that can carry
            // any runtime type.
            javax.rmi.CORBA.Util.writeAny(out, primaryKey);
            // The reply holds no result, so nothing is read from it on success and in stays null
            // for the finally block.
            _invoke(out);
            }
            catch (org.omg.CORBA.portable.ApplicationException appEx) {
            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                java.lang.String exId =     in.read_string();
            // Only RemoveException is recognized by its id; other ids become UnexpectedException.
            if (exId.equals("IDL:javax/ejb/RemoveEx:1.0")) 
                throw (javax.ejb.RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            else throw new java.rmi.UnexpectedException(exId);
            }
            catch (org.omg.CORBA.portable.RemarshalException remarshalExc) {
            // The request is resent, and after it completes control falls through to the finally
            // block.
            remove(primaryKey);
            }
            finally {
            _releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
        }
    }
    /**
     * Mirrors remove(Object), but the handle is copied and marshalled as an abstract interface
     * value.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException{
        if (javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("remove__javax_ejb_Handle", stockQuoteHomeClass != null ? stockQuoteHomeClass : (stockQuoteHomeClass = loadClass("com.ixretia.demos.stockbean.StockQuoteHome")));
        if (so == null) {
            remove(handle);
            return;
        }
        try {
            ((com.ixretia.demos.stockbean.StockQuoteHome)so.servant).remove((javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(handle, _orb()));
        }
        catch (java.lang.Throwable ex) {
            java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
            if (exCopy instanceof javax.ejb.RemoveException)
            throw(javax.ejb.RemoveException)exCopy;
            throw javax.rmi.CORBA.Util.wrapException(exCopy);
        }
        finally {
            _servant_postinvoke(so);
        }
        }
        else {
        try {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
            org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
            // writeAbstractObject writes the handle either as an object reference or as a value,
            // matching how HomeHandle is read in getHomeHandle.
            javax.rmi.CORBA.Util.writeAbstractObject(out, handle);
            _invoke(out);
            }
            catch (org.omg.CORBA.portable.ApplicationException appEx) {
            in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                java.lang.String exId =     in.read_string();
            if (exId.equals("IDL:javax/ejb/RemoveEx:1.0")) 
                throw (javax.ejb.RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
            else throw new java.rmi.UnexpectedException(exId);
            }
            catch (org.omg.CORBA.portable.RemarshalException remarshalExc) {
            // The request is resent after a RemarshalException, the same as in the other overload.
            remove(handle);
            }
            finally {
            _releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
        }
    }
}
