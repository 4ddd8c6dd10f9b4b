package com.fenvovan.epic.io;

import com.fenvovan.epic.StringList;

/**
 * This interface is implemented by an Adapter object, which connects
 * Epic to a content management system.
 */
public interface IOAdapter {

    /**
     * Returns a StringList of the logical ID prefix(s) (including the colon)
     * to be used for managed objects connected to this host, e.g. "cms:".
     */
    public StringList getLogicalIdPrefixes();

    /**
     * Returns true if this Adapter object has the named feature.
     */
    public boolean hasFeature(String featureName);

    /**
     * Informs the Adapter object to initialize any data structures needed for a Host
     * connection and returns normally if the initialization is performed.  If
     * initialization is not possible throw an IOException.<br>
     */
    public void initialize() throws IOException;

    /**
     * Informs the Adapter to release/terminate any loaded resources,
     * forcibly disconnecting any active Host connections.
     */
    public void terminate() throws IOException;

    /**
     * Establishes a connection to a Host using the given credentials and on success
     * return an IOSession instance that represents the newly launched connection.
     * On failure an IOException is thrown.
     */
    public IOSession connect(String serverName, String userName, String password, IOHost host) throws IOException;

    /**
     * Return, as a String, the value associated with the supplied key
     * (using key-type user data storage).
     */
    public String getUserData(String keyName);

    /**
     * Set the user data associated with the supplied key to the specified
     * data object (using key-type user data storage).
     */
    public void setUserData(String keyName, String data);
}
