/*
 * Serves one accepted socket. It reads requests with HttpRequestReader and passes each one to the
 * owning HttpServer, staying on the same connection while requests ask for keep-alive.
 */
package app.core;

import java.net.Socket;

public class HttpServerThread extends Thread
{
  public HttpServer server;
  public Socket socket;

  public HttpServerThread(HttpServer httpServer, Socket theSocket)
  {
    super("Cyber.HTTPServerThread");
    server = httpServer;
    socket = theSocket;
  }

  public void run()
  {
    HttpRequestReader localMessageReader = new HttpRequestReader(socket);
    try
    {
      if (!localMessageReader.open())
      {
        return;
      }
      BaseUpnpMessage httpMessage = new BaseUpnpMessage();
      httpMessage.setReader(localMessageReader);
      // Each pass parses one request into the same message object; a false read ends the
      // connection.
      while (httpMessage.read())
      {
        server.handleRequest(httpMessage);
        if (!httpMessage.isKeepAlive())
        {
          break;
        }
      }
    }
    finally
    {
      // Reached on open failure, read failure, a request without keep-alive, or an exception.
      localMessageReader.close();
    }
  }
}
