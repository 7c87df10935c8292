/*
 * Empty interface that declares no constants or methods.
 */
package com.dallevex.messageboard.constants;

public interface ChatReportConst {
}
