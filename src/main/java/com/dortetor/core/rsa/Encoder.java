/*
 * Offers two decode forms, one reading a byte-array slice given by offset and length and one
 * reading a string, plus one encode form over a byte slice.
 */
package com.dortetor.core.rsa;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 编码/解码接口，结果写入输出流，返回写入的字节数
 */
public interface Encoder {
    int decode(byte[] in, int inOff, int inLen, OutputStream out) throws IOException;

    int decode(String in, OutputStream out) throws IOException;

    int encode(byte[] in, int inOff, int inLen, OutputStream out) throws IOException;
}
