/*
 * Mutable pair of a token and its ticket type, filled by the constructor and exposed both as
 * public fields and through getters and setters.
 */
package com.dallevex.live.common.verify.api;

public class TokenParams {
    public TokenParams(String token, String ticketType) {
        this.token = token;
        this.ticketType = ticketType;
    }

    public String token;
    public String ticketType;

    public String getTicketType() {
        return ticketType;
    }

    public String getToken() {
        return token;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
