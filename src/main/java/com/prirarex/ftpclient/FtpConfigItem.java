/*
 * Holds mutable FTP settings, with a getter and a setter for each field and no checks. Fields
 * start null and the port starts at 0 until set, so a caller fills in address, port, login and
 * folder before connecting.
 */
package com.prirarex.ftpclient;

/**
 * Where and as whom FTPLogManager uploads: server address and port, login, and remote folder.
 */
public class FtpConfigItem {
    private String address;
    private int port;
    private String username;
    private String password;
    private String folder;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getFolder() { return folder; }
    public void setFolder(String folder) { this.folder = folder; }
}
