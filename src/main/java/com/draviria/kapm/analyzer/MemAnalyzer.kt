/*
 * Turns raw memory dumps into text reports under directories from ApmFileUtils. analyzeHeap
 * indexes an hprof heap dump with Shark, runs leak analysis with retained sizes and writes the
 * result to a ".leaktrace" file; any Exception or Error is printed and swallowed. analyzePmap
 * reads a pmap listing and sums VSS kilobytes per mapping, counting only the block after the line
 * ending with ApmFileUtils.appId. It writes the mappings largest first, with their share of the
 * total, to a ".parsepmap" file. The two methods share only the column format and AnalyzerMgr's
 * console flag.
 */
package com.draviria.kapm.analyzer

import app.core.ApmFileUtils
import com.draviria.kapm.AnalyzerMgr
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import shark.AndroidObjectInspectors
import shark.AndroidReferenceMatchers
import shark.FilteringLeakingObjectFinder
import shark.HeapAnalyzer
import shark.Hprof
import shark.HprofHeapGraph
import shark.OnAnalysisProgressListener

object MemAnalyzer {
    const val TAG = "MemAnalyzer"
    /**
     * Each column is right-aligned to a minimum width of 12; longer values, such as long mapping
     * paths, widen the row rather than being cut.
     */
    const val OTHER_COLUMN = "%12s %12s %12s"
    @JvmStatic
    fun analyzeHeap(
        heapDumpFile: File,
        appId: String,
        channel: String,
        appStartTime: Long,
        uid: Long
    ) {
        // A missing or zero-length dump is skipped silently and no report is written.
        if (heapDumpFile.exists() && heapDumpFile.length() > 0) {
            val objectInspectors = AndroidObjectInspectors.appDefaults.toMutableList()
            // Leak candidates are chosen by Shark's app leaking-object filters.
            val objectFinder = FilteringLeakingObjectFinder(AndroidObjectInspectors.appLeakingObjectFilters)
            try {
                val hprof = Hprof.open(heapDumpFile)
                // use closes the hprof once indexing and analysis finish and returns the analysis
                // from the lambda.
                val analysis = hprof.use { hp ->
                    val graph = HprofHeapGraph.indexHprof(hp)
                    val reporter = HeapAnalyzer(OnAnalysisProgressListener.NO_OP)
                    reporter.analyze(heapDumpFile,graph,objectFinder,referenceMatchers = AndroidReferenceMatchers.appDefaults,computeRetainedHeapSize = true,objectInspectors = objectInspectors)
                }

                // Drops the last six characters, so "dump_1.hprof" becomes "dump_1"; a shorter
                // name throws, which the Exception catch below absorbs.
                val analysisResultFileName = heapDumpFile.name.substring(0, heapDumpFile.name.length - 6)
                val leakTracePath = ApmFileUtils.createFilePath(
                    ApmFileUtils.leakTracePath,
                    analysisResultFileName,
                    ".leaktrace",
                    false
                )

                val outputFile = File(leakTracePath)
                val outputFileWriter = BufferedWriter(
                        OutputStreamWriter(FileOutputStream(outputFile), Charsets.UTF_8)
                )

                // use closes the writer even if the write fails.
                outputFileWriter.use {
                    it.write(analysis.toString())
                }
                if (AnalyzerMgr.consoleLogEnabled) {
                    println(hprof)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun analyzePmap(pmapFile: File) {
        "analyzePmap......$pmapFile"

        // Drops five characters, so "mem.pmap" becomes "mem"; unlike analyzeHeap this runs outside
        // any try, so failures reach the caller.
        val analysisResultFileName = pmapFile.name.substring(0, pmapFile.name.length - 5)
        val outputPath = ApmFileUtils.createFilePath(ApmFileUtils.parsePmapPath, analysisResultFileName, ".parsepmap", false)
        val outputFile = File(outputPath)

        val list = pmapFile.readLines(Charset.forName("UTF-8"))
        // Insertion order is kept, and the stable sort below keeps it for mappings of equal size.
        val vssStatisticsMap: MutableMap<String, Long> = LinkedHashMap()
        var needCount = false
        var vssTotal: Long = 0
        loop@ for (line in list) {
            val data = line.trim().split("\\s+".toRegex())
            if (data.isEmpty()) {
                continue
            }
            // counting starts at the app's own section and stops at its total line
            if (line.endsWith(ApmFileUtils.appId)) {
                needCount = true
                continue@loop
            }
            // A "total" line ends counting and is also stored as a row; for "total 264000K"
            // vssTotal becomes 264000 and that row later prints as 100.00%.
            if (data[0] == "total") {
                needCount = false
                try {
                    if (data.size > 1) vssTotal = data[1].substringBefore("K").toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                vssStatisticsMap["total"] = vssTotal
                continue@loop
            }
            if (needCount) {
                // Column 1 holds the size, so "132K" parses to 132; a malformed value is printed
                // and counts as 0.
                var vss: Long = 0
                val mapping: String
                try {
                    if (data.size > 1) vss = data[1].substringBefore("K").toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                // Tokens from index 3 on form the mapping: "[ anon ]" splits into three and is
                // rejoined as "[ anon ] " with a trailing space, and rows with fewer than four
                // tokens fall under "unKnown".
                mapping = if (data.size == 4) {
                    data[3]
                } else if (data.size > 4) {
                    var path = ""
                    for (j in 3 until data.size) {
                        path += "${data[j]} "
                    }
                    path
                } else {
                    "unKnown"
                }
                // Repeated mappings of the same file add up into one entry.
                if (vssStatisticsMap.keys.contains(mapping)) {
                    vssStatisticsMap[mapping] = vssStatisticsMap[mapping]!! + vss
                } else {
                    vssStatisticsMap[mapping] = vss
                }
            }
        }
        val statisticsList = vssStatisticsMap.toList().sortedWith { (_, value1), (_, value2) -> value2.compareTo(value1) }

        // With no parsable positive total no file is written, which also avoids dividing by zero.
        if (vssTotal > 0) {
            val title = String.format(OTHER_COLUMN, "percent", "VSS(KB)", "mapping")
            val outputFileWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(outputFile), Charsets.UTF_8))

            outputFileWriter.use { bufferedWriter ->
                bufferedWriter.write(title)
                bufferedWriter.newLine()

                if (AnalyzerMgr.consoleLogEnabled) {
                    title
                }
                statisticsList.forEach { item ->
                    val percent = item.second * 100f / vssTotal
                    if (percent > 0.01f) {
                        if (AnalyzerMgr.consoleLogEnabled) {
                            String.format(OTHER_COLUMN, String.format("%.2f%%", percent), item.second.toString(), item.first)
                        }
                        val stringBuilder = String.format(OTHER_COLUMN, String.format("%.2f%%", percent), item.second.toString(), item.first)
                        bufferedWriter.write(stringBuilder)
                        bufferedWriter.newLine()
                    }
                }
            }
        }
    }

}
