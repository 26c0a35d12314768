/*
 * Maps each command name to its two command bytes through a static EnumMap that init fills. Until
 * init runs, getCommandMap returns an empty map, so any lookup gives null.
 */
package com.tortebex.easylink.message;

import java.util.EnumMap;
import java.util.Map;

/** The command bytes (type, code) of each terminal command; the terminal uses the same table. */
public class CommandTable {
    public enum CommandCode {
        CMD_COMM_CONNECT, CMD_COMM_DISCONNECT, CMD_PARAM_SET_DATA, CMD_PARAM_GET_DATA,
        CMD_WRITE_KEY, CMD_GET_PIN_BLOCK, CMD_TRANS_START, CMD_TRANS_COMPLETE
    }

    /**
     * getCommandMap returns this map itself, so a change one caller makes is seen by every other
     * caller.
     */
    private static final Map<CommandCode, CommandTable> COMMANDS = new EnumMap<>(CommandCode.class);

    private final byte commandType;
    private final byte commandCode;

    private CommandTable(int commandType, int commandCode) {
        // The int arguments are narrowed to bytes, keeping only their low eight bits.
        this.commandType = (byte) commandType;
        this.commandCode = (byte) commandCode;
    }

    public static synchronized void init() {
        // Calling init again replaces each entry with an equal new one, and the map still holds
        // exactly these eight.
        COMMANDS.put(CommandCode.CMD_COMM_CONNECT, new CommandTable(0x01, 0x01));
        COMMANDS.put(CommandCode.CMD_COMM_DISCONNECT, new CommandTable(0x01, 0x02));
        COMMANDS.put(CommandCode.CMD_PARAM_SET_DATA, new CommandTable(0x02, 0x01));
        COMMANDS.put(CommandCode.CMD_PARAM_GET_DATA, new CommandTable(0x02, 0x02));
        COMMANDS.put(CommandCode.CMD_WRITE_KEY, new CommandTable(0x03, 0x01));
        COMMANDS.put(CommandCode.CMD_GET_PIN_BLOCK, new CommandTable(0x03, 0x02));
        COMMANDS.put(CommandCode.CMD_TRANS_START, new CommandTable(0x04, 0x01));
        COMMANDS.put(CommandCode.CMD_TRANS_COMPLETE, new CommandTable(0x04, 0x02));
    }

    public static Map<CommandCode, CommandTable> getCommandMap() {
        return COMMANDS;
    }

    public byte getCommandType() {
        return commandType;
    }

    public byte getCommandCode() {
        return commandCode;
    }
}
