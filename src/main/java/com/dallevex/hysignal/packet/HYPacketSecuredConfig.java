/*
 * Holds a mutable settings tree: a top-level integer, a certificate-name pattern, and three nested
 * groups for query timing, HTTP blocking and signal-call blocking. Each is prefilled with
 * defaults, so a fresh instance is usable without any setter calls. Every type is marked @Keep so
 * shrinkers leave its fields and accessors in place under their names. Getters hand back the
 * stored objects and arrays themselves, so changes made through them alter this config, and
 * toString walks down into the nested groups' own toString.
 */
package com.dallevex.hysignal.packet;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class HYPacketSecuredConfig {

  public int strategy = 1;

  /**
   * Three anchored alternatives; the lookahead ones match any whole string that contains either
   * name anywhere, so a subject with words before or after the name still matches, and the first,
   * exact-name alternative adds nothing beyond them.
   */
  public String certificateBlackListRegex = "^(Charles|Fiddler)$|^(?=.*Charles).*$|^(?=.*Fiddler).*$";

  /**
   * Nested groups start as non-null instances, but setters take any value, including null, which
   * toString then prints as the text null.
   */
  public QueryConfig query = new QueryConfig();

  public HttpInterception httpInterception = new HttpInterception();

  public SignalInterception signalInterception = new SignalInterception();


  public String getCertificateBlackListRegex() {
    return certificateBlackListRegex;
  }

  public HttpInterception getHttpInterception() {
    return httpInterception;
  }

  public QueryConfig getQuery() {
    return query;
  }

  public SignalInterception getSignalInterception() {
    return signalInterception;
  }

  public int getStrategy() {
    return strategy;
  }

  public void setCertificateBlackListRegex(String certificateBlackListRegex) {
    this.certificateBlackListRegex = certificateBlackListRegex;
  }

  public void setHttpInterception(HttpInterception httpInterception) {
    this.httpInterception = httpInterception;
  }

  public void setQuery(QueryConfig query) {
    this.query = query;
  }

  public void setSignalInterception(SignalInterception signalInterception) {
    this.signalInterception = signalInterception;
  }

  public void setStrategy(int strategy) {
    this.strategy = strategy;
  }

  @Keep
  public static class SignalInterception {

    public int mode = 1;

    /**
     * Default lists hold one entry each; a replacement array is stored as passed, not copied.
     */
    public String[] blockServants = new String[]{"mobileui"};

    public String[] blockFuncs = new String[]{"queryAd"};

    public String[] getBlockFuncs() {
      return blockFuncs;
    }

    public String[] getBlockServants() {
      return blockServants;
    }

    public int getMode() {
      return mode;
    }

    public void setBlockFuncs(String[] blockFuncs) {
      this.blockFuncs = blockFuncs;
    }

    public void setBlockServants(String[] blockServants) {
      this.blockServants = blockServants;
    }

    public void setMode(int mode) {
      this.mode = mode;
    }

    @Override
    public String toString() {
      // Arrays.toString prints element contents, giving e.g. blockServants=[mobileui] for the
      // defaults, and prints null for a null array.
      return "SignalInterception{" +
          "mode=" + mode +
          ", blockServants=" + Arrays.toString(blockServants) +
          ", blockFuncs=" + Arrays.toString(blockFuncs) +
          '}';
    }
  }

  @Keep
  public static class HttpInterception {

    public int mode = 1;

    public String[] blockDomains = new String[]{"cdn.wup.signal.example"};

    /**
     * Default equals QueryConfig's default URLString, but the two are separate fields, so changing
     * one leaves the other as it was.
     */
    public String[] blockURLs = new String[]{"https://log.signal.example/m.gif"};

    public String[] getBlockDomains() {
      return blockDomains;
    }

    public String[] getBlockURLs() {
      return blockURLs;
    }

    public int getMode() {
      return mode;
    }

    public void setBlockDomains(String[] blockDomains) {
      this.blockDomains = blockDomains;
    }

    public void setBlockURLs(String[] blockURLs) {
      this.blockURLs = blockURLs;
    }

    public void setMode(int mode) {
      this.mode = mode;
    }

    @Override
    public String toString() {
      return "HttpInterception{" +
          "mode=" + mode +
          ", blockDomains=" + Arrays.toString(blockDomains) +
          ", blockURLs=" + Arrays.toString(blockURLs) +
          '}';
    }
  }

  @Keep
  public static class QueryConfig {
    public int type = 7;

    /**
     * Times are whole seconds held as int; no range check is made, so zero or negative values pass
     * through setters unchanged.
     */
    public int updateIntervalSeconds = 30;

    public int delaySeconds = 5;

    public String URLString = "https://log.signal.example/m.gif";

    public int blockReqBeforeQueryRes = 0;

    public int getBlockReqBeforeQueryRes() {
      return blockReqBeforeQueryRes;
    }

    public int getDelaySeconds() {
      return delaySeconds;
    }

    public int getType() {
      return type;
    }

    public String getURLString() {
      return URLString;
    }

    public int getUpdateIntervalSeconds() {
      return updateIntervalSeconds;
    }

    public void setBlockReqBeforeQueryRes(int blockReqBeforeQueryRes) {
      this.blockReqBeforeQueryRes = blockReqBeforeQueryRes;
    }

    public void setDelaySeconds(int delaySeconds) {
      this.delaySeconds = delaySeconds;
    }

    public void setType(int type) {
      this.type = type;
    }

    public void setURLString(String URLString) {
      this.URLString = URLString;
    }

    public void setUpdateIntervalSeconds(int updateIntervalSeconds) {
      this.updateIntervalSeconds = updateIntervalSeconds;
    }

    @Override
    public String toString() {
      return "QueryConfig{" +
          "type=" + type +
          ", updateIntervalSeconds=" + updateIntervalSeconds +
          ", delaySeconds=" + delaySeconds +
          ", URLString='" + URLString + '\'' +
          ", blockReqBeforeQueryRes=" + blockReqBeforeQueryRes +
          '}';
    }
  }

  @Override
  public String toString() {
    // Each top-level entry goes on its own line, while nested groups are printed inline through
    // their own toString, e.g. query=QueryConfig{type=7, ...}.
    return "HYPacketSecuredConfig{\n" +
        "strategy=" + strategy +
        "\n, certificateBlackListRegex='" + certificateBlackListRegex + '\'' +
        "\n, query=" + query +
        "\n, httpInterception=" + httpInterception +
        "\n, signalInterception=" + signalInterception +
        "\n" + '}';
  }
}
