#!/bin/bash
# Runs checkUserFromDB as a process against the openvpn database; needs the SQL file loaded and the build done.
mysql -uroot openvpn -e "delete from vpnuser where username in ('testok', 'testold');
insert into vpnuser values ('testok', 'pw', now() + interval 1 day), ('testold', 'pw', now() - interval 1 day)" || exit 1
passed=0 failed=0
check() { # expected stdout, arguments
	out=$(java -cp "target/classes:target/dependency/*" name.dorrefen.vpn.checkUserFromDB "${@:2}" 2>target/err)
	if [ "$out" = "$1" ]; then passed=$((passed + 1)); else failed=$((failed + 1)); echo "FAIL: ${*:2} printed '$out'"; fi
}
check 0 testok pw
grep -q 'testok\] Login Success' target/err && passed=$((passed + 1)) || { failed=$((failed + 1)); echo "FAIL: no login line on stderr"; }
check 1 testok wrong
check 1 testold pw
check 1 testok
echo "$passed passed, $failed failed"
[ $failed = 0 ]
