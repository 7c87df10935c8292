/*
 * Orders a list of servers for a client IP by consistent hashing with CRC32. addServers puts three
 * virtual nodes per server into the shared nodes list and keeps the list sorted by hash as a ring.
 * sortServers adds the given servers, hashes the IP, then walks the ring from the first node above
 * that hash, wrapping around, and keeps each server at its first appearance. nodes is never
 * cleared, so every call to sortServers appends another set of nodes to the same ring.
 */
package com.duowan.biz.util;

import android.annotation.SuppressLint;

import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.CRC32;

import app.core.ListUtils;
import app.core.CollectionUtils;

public class ConsistenHash {

    public List<ServerNode> nodes = new ArrayList<>();

    /**
     * CRC32 of the key's bytes in the platform default charset, a value from 0 to 2^32-1 held in a
     * long.
     */
    public final long computeHash(String key) {
        CRC32 crc32 = new CRC32();
        crc32.update(key.getBytes());
        return  crc32.getValue();
    }

    // Each server gets three virtual nodes on the hash ring
    public void addServers(List<String> servers) {
        if (FP.empty(servers)) {
            return;
        }

        for (String server : servers) {
            for (int j = 0; j < 3; j++) {
                // Names server&&VN0 through server&&VN2 spread each server over three ring
                // positions.
                final String virtualName = server + "&&VN" + j;
                long hash = computeHash(virtualName);
                ListUtils.add(nodes, new ServerNode(server, hash));
            }
        }

        // Equal hashes compare as 0, so the stable sort keeps their insertion order.
        Collections.sort(nodes, new Comparator<ServerNode>() {
            @Override
            public int compare(ServerNode o1, ServerNode o2) {
                if (o1.getHash() < o2.getHash()) {
                    return -1;
                }

                return o1.getHash() == o2.getHash() ? 0 : 1;
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public List<String> sortServers(String ip, List<String> servers) {
        addServers(servers);

        // The insertion-ordered set drops repeats, so each server appears once, at its nearest
        // ring position.
        LinkedHashSet<String> target = new LinkedHashSet<>();
        long hash = computeHash(ip);

        int size = nodes.size();
        int i = 0;
        // Finds the first node whose hash is strictly greater than the IP's; that node is added
        // again by the walk below, but the set ignores the repeat.
        for (; i < size; i++) {
            ServerNode node = ListUtils.get(nodes, i, null);
            if (null != node && node.getHash() > hash) {
                CollectionUtils.add(target, node.getServer());
                break;
            }
        }

        // Example: ring hashes 10 A, 20 B, 30 A, 40 C and an IP hash of 25 give i = 2, so the walk
        // visits A, C, A, B and returns A, C, B.
        if (i != size) {
            for (int k = i; k < size; k++) {
                ServerNode node = ListUtils.get(nodes, k, null);
                String value = null != node ? node.getServer() : "";
                CollectionUtils.add(target, value);
            }
            for (int k = 0; k < i; k++) {
                ServerNode node = ListUtils.get(nodes, k, null);
                String value = null != node ? node.getServer() : "";
                CollectionUtils.add(target, value);
            }
        } else {
            // The IP hash is at or above every node, so the walk starts at the beginning of the
            // ring.
            for (int k = 0; k < size; k++) {
                ServerNode node = ListUtils.get(nodes, k, null);
                String value = null != node ? node.getServer() : "";
                CollectionUtils.add(target, value);
            }
        }

        return new ArrayList<>(target);
    }

    /**
     * Pairs a server name with the hash of one of its virtual nodes.
     */
    public class ServerNode {
        public String server;
        public long hash;

        public ServerNode(String server, long hash) {
            this.server = server;
            this.hash = hash;
        }

        public long getHash() {
            return hash;
        }

        public String getServer() {
            return server;
        }
    }

}
