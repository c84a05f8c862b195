// Stands in for the report servers of the code's URLs: http://reports.example/application_service2/report.action
// (anonymous upload) and http://www.reports.example/report/error_report.action (error report). It listens on
// 127.0.0.1, keeps each POST it gets (path, headers, body) and answers with an empty body, 200 unless told otherwise.
package com.zenralix.security.host;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ReportServer {
    public static final String REPORT_PATH = "/application_service2/report.action";
    public static final String ERROR_PATH = "/report/error_report.action";

    public static final class Request {
        public final String path;
        public final Headers headers;
        public final byte[] body;

        Request(String path, Headers headers, byte[] body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final LinkedBlockingQueue<Request> requests = new LinkedBlockingQueue<Request>();
    private volatile int status = 200;

    public ReportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 }), port), 0);
        server.createContext(REPORT_PATH, this::handle);
        server.createContext(ERROR_PATH, this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // A context matches by prefix; only the two exact paths are served.
        if (!"POST".equals(exchange.getRequestMethod()) || !path.equals(exchange.getHttpContext().getPath())) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            requests.add(new Request(path, exchange.getRequestHeaders(), exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(status, -1);
        }
        exchange.close();
    }

    /** The status of the following answers, e.g. 500 for a failing server. */
    public void setStatus(int status) {
        this.status = status;
    }

    /** The oldest request not yet taken, waiting up to timeoutMillis; null if none came. */
    public Request take(long timeoutMillis) throws InterruptedException {
        return requests.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public void clear() {
        requests.clear();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs on 127.0.0.1 at the given port (80 by default) and prints each request as it comes. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        ReportServer reportServer = new ReportServer(port);
        System.out.println("ReportServer on 127.0.0.1:" + port);
        while (true) {
            Request request = reportServer.requests.take();
            System.out.println("POST " + request.path + " " + request.headers.getFirst("Content-Type") + ", "
                    + request.body.length + " bytes");
        }
    }
}
