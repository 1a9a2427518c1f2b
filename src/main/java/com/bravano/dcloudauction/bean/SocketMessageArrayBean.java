/*
 * Holds the bids of one frame as unparsed strings, so each element needs a second JSON parse
 * before use.
 */
package com.bravano.dcloudauction.bean;

import java.util.List;

/**
 * A socket frame that carries bids: {"data": ["<json>", ...]}, each element one SocketDataBean as
 * a JSON string.
 */
public class SocketMessageArrayBean {

    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
