package com.SolneRix;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back_shake=0x7f020000;
        public static final int backgound=0x7f020001;
        public static final int clause=0x7f020002;
        public static final int dead=0x7f020003;
        public static final int diamond=0x7f020004;
        public static final int feibiao1=0x7f020005;
        public static final int fh=0x7f020006;
        public static final int fly=0x7f020007;
        public static final int front_shake=0x7f020008;
        public static final int grass=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int jilu=0x7f02000b;
        public static final int jump=0x7f02000c;
        public static final int kaishi=0x7f02000d;
        public static final int laba=0x7f02000e;
        public static final int labakai=0x7f02000f;
        public static final int logo=0x7f020010;
        public static final int logo_a=0x7f020011;
        public static final int menu=0x7f020012;
        public static final int menu_list=0x7f020013;
        public static final int no=0x7f020014;
        public static final int num=0x7f020015;
        public static final int over=0x7f020016;
        public static final int pandahead=0x7f020017;
        public static final int pause=0x7f020018;
        public static final int platform1=0x7f020019;
        public static final int platform2=0x7f02001a;
        public static final int platform3=0x7f02001b;
        public static final int qd=0x7f02001c;
        public static final int quit=0x7f02001d;
        public static final int run=0x7f02001e;
        public static final int throw_=0x7f02001f;
        public static final int tx1=0x7f020020;
        public static final int tx2=0x7f020021;
        public static final int tx_2=0x7f020022;
        public static final int tx_3=0x7f020023;
        public static final int tx_4=0x7f020024;
        public static final int tx_5=0x7f020025;
        public static final int ui_progress=0x7f020026;
        public static final int upgrade=0x7f020027;
        public static final int win=0x7f020028;
        public static final int word_back=0x7f020029;
        public static final int yes=0x7f02002a;
        public static final int zhulou=0x7f02002b;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int snd_coinbonus=0x7f040000;
        public static final int snd_goldcoin=0x7f040001;
        public static final int sound12=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
