/*
 * Empty interface, declared under the report package, with no members.
 */
package com.duowan.kiwi.interaction.impl.report;

public interface ReportConst {
}
