/*
 * Turns captured /proc text dumps into summary files. analyzeFd reads "fd->target" lines, tallies
 * them per known target type plus an "other" bucket, and writes an ItemHolder as JSON through the
 * shared Gson. analyzeSmaps reads smaps-style output and writes a .pmap table with one row per
 * mapping, followed by a total row. In X mode the rows also carry Pss, Private_Dirty and Swap.
 * Both methods log any exception raised inside their try and return normally, closing their
 * streams in finally.
 */
package app.core;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draviria.kapm.AnalyzerMgr;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  Proc文件 Json 格式 解析类
 */

public class ProcAnalyzer {
    /**
     * One Gson with default settings serves every call, since Gson instances can be shared across
     * threads.
     */
    public static Gson gson = new GsonBuilder().create();

    /**
     * 解析fd文件并输入为Json文件
     */
    public static void analyzeFd(File srcFile){
        String srcFileName = srcFile.getName();
        // 去掉文件后缀
        String name = srcFileName.substring(0, srcFileName.length() - 7);
        String jsonFilePath = ApmFileUtils.createFilePath(ApmFileUtils.fdJsonPath, name, ".json",false);
        File jsonFile = new File(jsonFilePath);
        FileReader srcFileReader = null;
        BufferedReader srcReader = null;
        FileOutputStream dstOutputStream = null;
        try {
            srcFileReader = new FileReader(srcFile);
            srcReader = new BufferedReader(srcFileReader, 8 * 1024);
            // Opened without append, so an earlier JSON file with the same name is truncated.
            dstOutputStream = new FileOutputStream(jsonFile);

            //开始解析
            List<ItemHolder.Entry> fdTypeList = getFdTypeList();

            // Tallies for lines that match no known type: maxCount counts such lines, and
            // maxCountIndex keeps the highest fd number among them.
            int maxCount = 0;
            int maxCountIndex = 0;
            //解析
            String line;
            int lineIndex = 0;
            while ((line = srcReader.readLine()) != null) {
                if (line.contains("->")) {
                    // For example, "12->socket:[4567]" gives fd 12 and type "socket:[4567]". Any
                    // pieces after a second "->" are ignored.
                    String[] sp = line.split("->");
                    if (sp.length >= 2) {
                        if (AnalyzerMgr.consoleLogEnabled){
                            String.format("line %s: %s", ++lineIndex, line);
                        }
                        // The text before the arrow must be a bare integer. Anything else throws
                        // into the catch, and the output file stays empty because the JSON is
                        // written only at the end.
                        int fd = Integer.parseInt(sp[0]);
                        String type = sp[1];
                        boolean matched = false;
                        if (type != null) {
                            // Labels are substring matches tried in getFdTypeList order, and the
                            // first hit wins, so "pipe:[88]" counts under "pipe:".
                            for (ItemHolder.Entry type1 : fdTypeList) {
                                if (type.contains(type1.label)) {
                                    type1.index++;//表示单项中的使用量
                                    if (fd > type1.count) {
                                        type1.count = fd;//表示单项中最大序号
                                    }
                                    matched = true;
                                    break;
                                }
                            }
                            if (!matched){
                                maxCount++;
                                if (fd > maxCountIndex) {
                                    maxCountIndex = fd;
                                }
                            }
                        }
                    }
                }
            }

            // The "other" entry goes last and uses the fields the same way as the typed entries:
            // count holds the highest fd and index the number of lines.
            ItemHolder.Entry pending_fd_other = new ItemHolder.Entry();
            pending_fd_other.label = "other";
            pending_fd_other.count = maxCountIndex;
            pending_fd_other.index = maxCount;
            fdTypeList.add(pending_fd_other);

            ItemHolder itemHolder = new ItemHolder();
            // Splits at the first "_" only. The stripped name must contain "_", or names[1]
            // throws, the catch runs, and no JSON is written.
            String[] names = name.split("_",2);
            if (names[0] != null && !names[0].isEmpty()){
            }
            if (names[1] != null && !names[1].isEmpty()){
            }
            //写入Json
            dstOutputStream.write(gson.toJson(itemHolder).getBytes());
            String.format("End analyzeFd = %s", jsonFile);
        } catch (Exception e) {
            Log.e("APMAnalyzer","analyzeFd error", e);
        }finally {
            if (srcFileReader != null || srcReader != null || dstOutputStream != null) {
                try {
                    if (srcFileReader != null) srcFileReader.close();
                    if (srcReader != null) srcReader.close();
                    if (dstOutputStream != null) dstOutputStream.close();
                } catch (IOException e) {
                    Log.e("APMAnalyzer","analyzeFd close error", e);
                }
            }
        }
    }

    /**
     * 获取解析类型
     */
    public static List<ItemHolder.Entry> getFdTypeList(){
        // Entries are rebuilt on each call because analyzeFd changes their counters. List order
        // sets matching priority.
        List<ItemHolder.Entry> itemList = new ArrayList();
        ItemHolder.Entry itemEventFd = new ItemHolder.Entry();
        itemEventFd.label = "eventfd";
        ItemHolder.Entry itemEventFdEventPoll = new ItemHolder.Entry();
        itemEventFdEventPoll.label = "eventpoll";
        ItemHolder.Entry itemEventFdPip= new ItemHolder.Entry();
        itemEventFdPip.label = "pipe:";
        ItemHolder.Entry itemEventFdSocket = new ItemHolder.Entry();
        itemEventFdSocket.label = "socket:";
        ItemHolder.Entry itemEventFdDmabuf = new ItemHolder.Entry();
        itemEventFdDmabuf.label = "dmabuf";

        itemList.add(itemEventFd);
        itemList.add(itemEventFdEventPoll);
        itemList.add(itemEventFdPip);
        itemList.add(itemEventFdSocket);
        itemList.add(itemEventFdDmabuf);

        return itemList;
    }

    /****
     *
     * @param srcFile   proc下的进程内存数据
     * @param isXFlag   是否是采集的-X信息
     */
    public static void analyzeSmaps(File srcFile, boolean isXFlag){
        String srcFileName = srcFile.getName();
        // 去掉文件后缀
        String name = srcFileName.substring(0, srcFileName.length() - 6);
        // The output is a plain-text .pmap file under pmapPath.
        String jsonFilePath = ApmFileUtils.createFilePath(ApmFileUtils.pmapPath, name, ".pmap",false);
        File jsonFile = new File(jsonFilePath);
        FileReader srcFileReader = null;
        FileWriter dstFileWriter = null;
        BufferedReader srcReader = null;
        BufferedWriter dstWriter = null;
        try{
            srcFileReader = new FileReader(srcFile);
            srcReader = new BufferedReader(srcFileReader, 8 * 1024);
            // Append mode: analysing a file with the same name again adds another header line,
            // table and total to the existing .pmap.
            dstFileWriter = new FileWriter(jsonFile, true);
            dstWriter = new BufferedWriter(dstFileWriter, 8 * 1024);

            //解析
            String line;
            //例如：一行字串：7acdc3b000-7acea02000 rw-s 00003000 00:05 24988                     /dev/ashmem/dalvik-main space (region space) (deleted)
            Pattern pattern = Pattern.compile("([0-9a-fA-F]+)-([0-9a-fA-F]+)\\s+\\S+\\s+\\S+\\s+\\S+:\\S+\\s+\\S+\\s+(.*)");
            //首行写入 -1 与 appId
            dstWriter.write(String.format("%s: %s", -1, ApmFileUtils.appId));
            dstWriter.newLine();
            // Only X mode gets a column header. Non-X rows have no header line.
            if (isXFlag){
                String pcmaHeaderX = String.format("%8s %8s %8s %8s %8s %8s %18s",
                        "Address",  //（地址）：smaps 文件中某块内存区域的起始地址。
                        "Kbytes",   //（切片大小）：该内存区域的大小，以千字节为单位。
                        "PSS",      //（比例集大小）：PSS 表示该内存区域中由当前进程独占和与其他进程共享的内存数量，以千字节为单位。当有多个进程共享内存时，PSS 可以反映出每个进程对该内存的使用量。
                        "Dirty",    //（脏页大小）：Private_Dirty 表示该内存区域中由当前进程独占的、已经被修改过的内存数量，以千字节为单位。
                        "Swap",     //（交换空间大小）：Swap 表示该内存区域中被交换到磁盘上的内存数量，以千字节为单位。
                        "Mode",     //（内存区域类型）：指定了该内存区域的类型，例如可读、可写、可执行等。
                        "mapping"   //（内存映射文件路径）：对于进行内存映射的文件，mapping 字段指定了该文件的路径。
                );
                dstWriter.write(pcmaHeaderX);
                dstWriter.newLine();
            }
            // address, kbytes and mapping describe the most recent header line. PSS, PD and S
            // build up across the attribute lines that follow it, and the four flags record which
            // parts have been seen.
            long allKbytes = 0;
            long kbytes = 0;
            String address = "";
            String mapping = "";

            long PSS_allKbytes = 0;
            long PD_allKbytes = 0;
            long S_allKbytes = 0;
            long PSS = 0;
            long PD = 0;
            long S = 0;
            boolean isXAddressDone = false;
            boolean isXPSSDone = false;
            boolean isXPDDone = false;
            boolean isXSDone = false;
            while ((line = srcReader.readLine()) != null) {
                String outputString = "";
                Matcher matcher = pattern.matcher(line);
                // A header line always replaces the current region and skips to the next line. In
                // X mode, a previous region still missing Pss, Private_Dirty or Swap is dropped
                // without a row, though its size is already in allKbytes.
                if (matcher.find()) {
                    address = matcher.group(1);//起始地址
                    String end = matcher.group(2);//结束地址
                    long sadd = Long.parseLong(matcher.group(1), 16);
                    long sadd_end = Long.parseLong(matcher.group(2), 16);
                    // For the sample line above, 0x7acea02000 - 0x7acdc3b000 = 0xDC7000 bytes =
                    // 14,446,592, and dividing by 1024 gives 14108 kB.
                    kbytes = (sadd_end - sadd)/1024;
                    allKbytes += kbytes;
                    // An empty path means an anonymous mapping, shown as "[anon]".
                    if (!matcher.group(3).isEmpty()) {
                        mapping = matcher.group(3);
                    } else {
                        mapping = "[anon]";
                    }
                    isXAddressDone = true;
                    continue;
                }
                if (isXFlag){
                    if (isXAddressDone){
                        if (line.startsWith("Pss:")) {
                            // Takes the second whitespace token, so "Pss:   124 kB" gives 124, in
                            // kB.
                            PSS = Long.parseLong(line.split("\\s+")[1]);
                            PSS_allKbytes += PSS;
                            isXPSSDone = true;
                        }
                        if (line.startsWith("Private_Dirty:")) {
                            PD = Long.parseLong(line.split("\\s+")[1]);
                            PD_allKbytes += PD;
                            isXPDDone = true;
                        }
                        if (line.startsWith("Swap:")) {
                            S = Long.parseLong(line.split("\\s+")[1]);
                            S_allKbytes += S;
                            isXSDone = true;
                        }
                    }
                    // A row is written once all three values are seen for the current region. Then
                    // every per-region value and flag resets, so the next header starts clean.
                    if (isXAddressDone && isXPSSDone && isXPDDone && isXSDone){
                        String info = "----";
                        outputString = String.format("%8s %8s %8s %8s %8s %8s %18s",
                                address, kbytes, PSS, PD, S, info, mapping);
                        dstWriter.write(outputString);
                        dstWriter.newLine();
                        if (AnalyzerMgr.consoleLogEnabled){
                            String.format("%8s %8s %8s %8s %8s %8s %18s",
                                    address, kbytes, PSS, PD, S, info, mapping);
                        }
                        kbytes = 0;
                        address = "";
                        mapping = "";
                        PSS = 0;
                        PD = 0;
                        S = 0;
                        isXAddressDone = false;
                        isXPSSDone = false;
                        isXPDDone = false;
                        isXSDone = false;
                    }
                } else if (isXAddressDone) {
                    String info = "----";
                    outputString = String.format("%8s %8sK %8s %18s", address, kbytes, info, mapping);
                    dstWriter.write(outputString);
                    dstWriter.newLine();
                    if (AnalyzerMgr.consoleLogEnabled){
                        String.format("%8s %8sK %8s %18s", address, kbytes, info, mapping);
                    }
                    isXAddressDone = false;
                }
            }

            String totalInfo = "total";
            String outputString;
            // The total row sums every header seen, including regions that never got a row. In X
            // mode it also carries the Pss, Private_Dirty and Swap sums.
            if (isXFlag){
                //输出余项统计
                outputString = String.format("%8s %8s %8s %8s %8s %8s %18s",
                        totalInfo, allKbytes, PSS_allKbytes, PD_allKbytes, S_allKbytes, "----", "");
                if (AnalyzerMgr.consoleLogEnabled) {
                    String.format("%8s %8s %8s %8s %8s %8s %18s", totalInfo, allKbytes, PSS_allKbytes, PD_allKbytes, S_allKbytes, "----", "");
                }
            }else{
                //输出余项统计
                outputString = String.format("%8s %8sK", totalInfo, allKbytes);
                if (AnalyzerMgr.consoleLogEnabled) {
                    String.format("%8s %8sK", totalInfo, allKbytes);
                }
            }
            dstWriter.write(outputString);
            dstWriter.newLine();

            String.format("End analyzeSmapsToPmap = %s, isXFlag=%s", jsonFile, isXFlag);
        } catch (Exception e) {
            Log.e("APMAnalyzer","analyzeSmapsToPmap error", e);
        }finally {
            if (srcFileReader != null || srcReader != null || dstFileWriter != null || dstWriter != null) {
                try {
                    // The BufferedWriter is closed before its FileWriter, so buffered rows are
                    // flushed before the underlying file closes.
                    if (dstWriter != null) dstWriter.close();
                    if (dstFileWriter != null) dstFileWriter.close();
                    if (srcFileReader != null) srcFileReader.close();
                    if (srcReader != null) srcReader.close();
                } catch (IOException e) {
                    Log.e("APMAnalyzer","analyzeSmapsToPmap close error", e);
                }
            }
        }
    }
}
