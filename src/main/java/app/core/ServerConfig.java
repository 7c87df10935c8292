/*
 * Holds settings for a server: local name, cache directory, user agent, timeout, bind addresses,
 * port, an SsdpPacket listener and a request handler. The constructor fills defaults and runs
 * ConfigInitializer.initialize on every construction; the other members are plain getters and
 * setters. bindAddresses and handler have no setter, so they stay null unless the public fields
 * are written directly.
 */
package app.core;

import com.hpplay.cybergarage.util.ListenerList;

import java.io.File;
import java.net.InetAddress;

public class ServerConfig extends CallbackHolder
{
    public String localName;

    public File cacheDir = null;

    public String userAgent;

    public int timeout;

    public InetAddress[] bindAddresses;

    public int port;

    public SsdpPacket listener;

    public RequestHandler handler;

    public ServerConfig()
    {
        this.localName = null;

        this.cacheDir = null;

        this.userAgent = "";

        // Defaults are a timeout of 30, port 4004 and an empty user agent, with null for every
        // object field.
        this.timeout = 30;

        this.bindAddresses = null;

        this.port = 4004;

        new ListenerList();

        ConfigInitializer.initialize();

        this.listener = null;

        this.handler = null;
    }

    public RequestHandler getHandler()
    {
        return this.handler;
    }

    public File getCacheDir()
    {
        return this.cacheDir;
    }

    public String getLocalName()
    {
        return this.localName;
    }

    public InetAddress[] getBindAddresses()
    {
        return this.bindAddresses;
    }

    public int getPort()
    {
        return this.port;
    }

    public int getTimeout()
    {
        return this.timeout;
    }

    public String getUserAgent()
    {
        return this.userAgent;
    }

    public SsdpPacket getListener()
    {
        return this.listener;
    }

    public void setCacheDir(File cacheDir)
    {
        this.cacheDir = cacheDir;
    }

    public void setLocalName(String localName)
    {
        this.localName = localName;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    public void setUserAgent(String userAgent)
    {
        this.userAgent = userAgent;
    }

    public void setListener(SsdpPacket listener)
    {
        this.listener = listener;
    }
}
